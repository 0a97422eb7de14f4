package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

// For storing which posts have been praised
@Entity
data class PostPraise(@PrimaryKey val postId: Int, val praised: Boolean)
