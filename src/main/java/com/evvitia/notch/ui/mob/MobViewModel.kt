/*
 * Holds the state and click handlers of one mob screen: the mob post itself, its paged options
 * with their network state and retry, and praise maps for the post and its options. MobRepository,
 * bound to the id, supplies the mob and the options and records option praise. PostRepository
 * records praise of the mob post itself. Handlers check login, the bound phone and whether the mob
 * has loaded before acting. like changes the count locally and then posts the mob again.
 */
package com.evvitia.notch.ui.mob

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.mob.MobRepository
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.ui.mob.publish.MobPublishActivity
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneActivity

class MobViewModel(id: Int) : ViewModel() {

    private val mobRepository = MobRepository(id, AppDatabase.getInstance())
    val mob: MutableLiveData<V3Post?> = mobRepository.getMobLiveData()
    val result: Listing<MobOption> = mobRepository.getListing()
    val mobOptions: LiveData<PagedList<MobOption>> = result.pagedList
    val networkState: LiveData<NetworkState> = result.networkState
    val hasMore: LiveData<Boolean> = result.hasMore
    val retry: () -> Unit = result.retry
    val optionPraiseMap = mobRepository.optionPraiseMapLiveData
    /**
     * A new instance for each list view: one stays attached to its view, which a configuration
     * change replaces.
     */
    val layoutManager get() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    val user = UserManager.getInstance().user

    private val postRepository = PostRepository(AppDatabase.getInstance())
    val praiseMap = postRepository.postPraiseMapLiveData

    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    /**
     * Publishing is gated: with no user the login screen opens, and a user without a phone is sent
     * to phone binding first.
     */
    fun speakSomething(view: View) {
        if (user.value == null) {
            UserLoginActivity.start(view.context)
        } else if (user.value?.phone.isNullOrEmpty()) {
            BindPhoneActivity.start(view.context)
        } else {
            mob.value?.let { MobPublishActivity.start(view.context, it, MobFragment.REQUEST_PUBLISH) }
        }
    }

    fun like() {
        // Does nothing until the mob has loaded.
        if (mob.value == null) return
        // A post missing from the praise map counts as not yet praised.
        val isPraised = praiseMap.value?.get(mob.value?.id ?: 0) ?: false
        var count = mob.value?.praiseCount ?: 0
        if (isPraised) {
            // Unpraising clamps at zero: a count of 0 becomes -1, then 0 again.
            count--
            count = Math.max(count, 0)
            mobRepository.updateMobPraiseCount(mob.value?.id ?: 0, count)
            postRepository.dispraisePost(mob.value?.id ?: 0)
        } else {
            count++
            mobRepository.updateMobPraiseCount(mob.value?.id ?: 0, count)
            postRepository.praisePost(mob.value?.id ?: 0)
        }
        // The same post object is changed in place and posted again so that observers of mob see
        // the new count. postValue also works off the main thread.
        val mobPost = mob.value
        mobPost?.praiseCount = count
        mob.postValue(mobPost)
    }

    fun optionLike(mobOption: MobOption) {
        // A missing entry and a false entry both lead to praising the option.
        if (optionPraiseMap.value?.get(mobOption.id) == true) {
            mobRepository.dispraiseOption(mobOption.id)
        } else {
            mobRepository.praiseOption(mobOption.id)
        }
    }

    fun share(view: View) {
        val mobPost = mob.value
        if (mobPost != null) {
            // Missing share fields fall back to fixed strings, so the share call never gets null.
            ShareManager.getInstance().sharePost(view.context, mobPost.id,
                    mobPost.share?.url ?: "",
                    mobPost.share?.title ?: "",
                    mobPost.share?.description ?: "　",
                    mobPost.share?.sharePic ?: "")
        }
    }

    fun refresh() {
        result.refresh.invoke()
    }

    fun addNewOption(newOption: MobOption) {
        mobRepository.addNewOption(newOption)
    }

}
