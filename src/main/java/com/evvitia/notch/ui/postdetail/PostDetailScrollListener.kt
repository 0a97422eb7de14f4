/*
 * Calls the wrapper's scrollWithWebView on every scroll event of the recycler view, ignoring dx
 * and dy.
 */
package com.evvitia.notch.ui.postdetail

import android.support.v7.widget.RecyclerView

internal class PostDetailScrollListener(
        private val client: PostDetailPageClient
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        client.fragment.webViewWrapper.scrollWithWebView()
    }
}
