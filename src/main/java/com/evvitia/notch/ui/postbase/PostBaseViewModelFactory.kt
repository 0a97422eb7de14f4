/*
 * Builds the post view models by hand, giving each the same post id and repository. The repository
 * is held as the base PostBaseRepository type and cast to the concrete type the requested view
 * model needs. The caller must therefore pass a repository that matches the view model class it
 * will ask for, or the cast fails with ClassCastException.
 */
package com.evvitia.notch.ui.postbase

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.evvitia.notch.repository.post.PhotoRepository
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.repository.post.PostWallpaperRepository
import com.evvitia.notch.repository.post.ShortArticleRepository
import com.evvitia.notch.repository.post.VideoRepository
import com.evvitia.notch.repository.post.VoteRepository
import com.evvitia.notch.ui.photo.PhotoViewModel
import com.evvitia.notch.ui.postdetail.PostDetailViewModel
import com.evvitia.notch.ui.postwallpaper.PostWallpaperViewModel
import com.evvitia.notch.ui.shortarticle.ShortArticleViewModel
import com.evvitia.notch.ui.video.VideoViewModel
import com.evvitia.notch.ui.vote.VoteDetailViewModel
import com.evvitia.notch.ui.vote.VoteResultViewModel

/**
 * 目的  Manually injecting dependencies for the post view models
 */
class PostBaseViewModelFactory(val postId: Int,
                               val postBaseRepository: PostBaseRepository): ViewModelProvider.NewInstanceFactory() {

    /**
     * The `when` matches the exact class with equals, so subclasses of these view models fall
     * through to the else branch.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            PostDetailViewModel::class.java -> {
                // Each branch casts to its own repository type. A VoteRepository passed for
                // PostDetailViewModel, for example, throws here.
                PostDetailViewModel(postId, postBaseRepository as PostRepository)
            }

            VoteDetailViewModel::class.java -> {
                VoteDetailViewModel(postId, postBaseRepository as VoteRepository)
            }

            VoteResultViewModel::class.java -> {
                VoteResultViewModel(postId, postBaseRepository as VoteRepository)
            }

            PhotoViewModel::class.java -> {
                PhotoViewModel(postId, postBaseRepository as PhotoRepository)
            }

            VideoViewModel::class.java -> {
                VideoViewModel(postId, postBaseRepository as VideoRepository)
            }

            PostWallpaperViewModel::class.java -> {
                PostWallpaperViewModel(postId, postBaseRepository as PostWallpaperRepository)
            }

            ShortArticleViewModel::class.java -> {
                ShortArticleViewModel(postId, postBaseRepository as ShortArticleRepository)
            }

            else -> {
                // Requesting any class not listed above fails immediately instead of returning
                // null.
                throw IllegalStateException()
            }

        }
        // The branch that ran was chosen by modelClass, so the built view model is of type T.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }


}
