/*
 * Hosts the voting screen, which shows one of two fragments depending on which extra started it.
 * The companion starters put either a post id or a parcelable vote result into the intent.
 * onCreate makes the window draw behind the status bar, then installs the fragment. A result extra
 * gives the result fragment; otherwise the detail fragment gets the post id.
 */
package com.evvitia.notch.ui.vote

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.api.VoteResultResponseModel
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.AndroidBug5497Workaround

class VoteActivity : BaseActivity() {

    companion object {

        private const val INTENT_EXTRA_KEY_ID = "POST_ID"
        private const val INTENT_EXTRA_KEY_RESULT = "VOTE_RESULT"

        /**
         * Opens the voting view for a post; the intent has no result extra, so onCreate picks the
         * detail fragment.
         */
        fun startVote(context: Context, postId: Int) {
            var intent = Intent(context, VoteActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY_ID, postId)
            context.startActivity(intent)
        }

        /**
         * Opens straight to results; the result travels as a parcelable extra and takes priority
         * over any post id.
         */
        fun startResult(context: Context, voteResult: VoteResultResponseModel) {
            var intent = Intent(context, VoteActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY_RESULT, voteResult)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content lay out under the status bar while keeping layout stable when system bars
        // change.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M the status bar icons can't be made dark, so keep a translucent dark background
            window.statusBarColor = 0x66000000
        } else {
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }

        setContentView(R.layout.activity_vote)
        AndroidBug5497Workaround.assistActivity(this)

        // Falls back to 0 when no id was passed, as in the startResult path.
        val postId = intent.getIntExtra(INTENT_EXTRA_KEY_ID, 0)
        val voteResult = intent.getParcelableExtra<VoteResultResponseModel>(INTENT_EXTRA_KEY_RESULT)
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment: BaseFragment = if (voteResult == null) {
                VoteDetailFragment.newInstance(postId)
            } else {
                VoteResultFragment.newInstance(voteResult)
            }

            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitNow()
        }
    }
}
