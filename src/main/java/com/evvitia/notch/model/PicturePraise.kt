package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

// For storing which pictures have been praised
@Entity
data class PicturePraise(@PrimaryKey val pictureId: Int, val praised: Boolean)
