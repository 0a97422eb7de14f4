/*
 * Room entity storing whether each comment is praised, keyed by commentId.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CommentPraise(@PrimaryKey
                         val commentId: Int,
                         val praised: Boolean)
