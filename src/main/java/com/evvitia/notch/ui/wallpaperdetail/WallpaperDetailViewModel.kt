package com.evvitia.notch.ui.wallpaperdetail

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.notch.database.NotchDatabaseRepository

/**
 * State of the wallpaper preview: the pictures to page through (from whichever repository the
 * fragment picked), the notches to lay over them, the chosen notch, its extra height, the preview
 * mask and the light switch. The fragment sets the adapters on every view creation.
 */
class WallpaperDetailViewModel(private val repository: IListingRepository<Picture>) : ViewModel() {

    private val notchRepository = NotchDatabaseRepository(AppDatabase.getInstance())

    lateinit var adapter: WallpaperDetailListAdapter

    lateinit var notchAdapter: NotchListAdapter

    /**
     * Null means the best match: each picture keeps its own notch.
     */
    val selectedNotch = MutableLiveData<Notch>()

    val previewMaskVisible = MutableLiveData<Boolean>()

    /**
     * Percent of the status bar height added under the notch.
     */
    val notchExtraHeightPercent = MutableLiveData<Int>()

    /**
     * Off dims the preview a little; on shows it at full brightness.
     */
    val lightOn = MutableLiveData<Boolean>()

    val pictures: LiveData<PagedList<Picture>> = repository.getListing().pagedList

    val notches: LiveData<PagedList<Notch>> = notchRepository.getListing().pagedList

    fun onLightClick() {
        lightOn.value = lightOn.value != true
    }

    override fun onCleared() {
        super.onCleared()
        repository.dispose()
        notchRepository.dispose()
    }
}
