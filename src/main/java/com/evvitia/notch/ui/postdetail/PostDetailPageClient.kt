/*
 * Web view client for the post page. It shows the fragment's loading dialog when a page starts.
 * When the page finishes, it dismisses the dialog and hooks the draw listener onto the web view
 * and the scroll listener onto the inner recycler view. Each listener is created once per client.
 */
package com.evvitia.notch.ui.postdetail

import android.graphics.Bitmap

import com.tencent.smtt.sdk.WebView

internal class PostDetailPageClient(
        val fragment: PostDetailFragment
): PostDetailWebViewClient() {

    private val drawListener by lazy { PostDetailDrawListener(this) }
    private val scrollListener by lazy { PostDetailScrollListener(this) }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        fragment.loadingDialog.dismiss()

        // Removing before adding keeps a single registration when pages finish more than once.
        fragment.webView.view.viewTreeObserver.removeOnDrawListener(drawListener)
        fragment.webView.view.viewTreeObserver.addOnDrawListener(drawListener)
        // Forces a new layout and draw so the height update runs right after load.
        fragment.webView.view.requestLayout()
        fragment.binding.recyclerView.getInnerRecyclerView().removeOnScrollListener(scrollListener)
        fragment.binding.recyclerView.getInnerRecyclerView().addOnScrollListener(scrollListener)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        fragment.loadingDialog.show()
    }
}
