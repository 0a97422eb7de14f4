/*
 * Bundles the paging LiveData and callbacks of a post Listing, adding a loadTop action and its own
 * loadTopState so loading at the top is tracked apart from refresh and retry.
 */
package com.evvitia.notch.repository.postlist

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList

import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState

/**
 * The first six arguments go unchanged to Listing; only loadTop and loadTopState are kept as
 * properties here.
 */
class RecommendationListing(pagedList: LiveData<PagedList<PostsBean>>,
                            hasMore: LiveData<Boolean>,
                            networkState: LiveData<NetworkState>,
                            refreshState: LiveData<NetworkState>,
                            refresh: () -> Unit,
                            retry: () -> Unit,
                            val loadTop: () -> Unit,
                            val loadTopState: LiveData<NetworkState>)
    : Listing<PostsBean>(pagedList, hasMore, networkState, refreshState, refresh, retry)
