package com.evvitia.notch.utilities

// EventBus events of the app. Events without data are objects, posted as they are.

/** BackgroundService has generated the install id, so the recommended feed may load. */
object EventInstallIdGenerated

/** The stored unread message count changed. */
object EventMessageCountChanged

/** The posts tab was selected again: the visible feed scrolls to the top and refreshes. */
object EventPostListScroll

/** The "me" tab asks for the unread message count to be fetched again. */
object EventRefreshUnreadMessageCount

/** A post the user published has been inserted into the follow feed. */
object EventUploadPost

/** [num] new posts arrived at the top of the recommended feed. */
class EventRecommendationPostArrived(val num: Int)

/** The post [postId] was deleted. */
class PostDeleteEvent(val postId: Int)
