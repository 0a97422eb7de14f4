package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * A key-value row; the keys are listed in StringEntityDao.
 */
@Entity
data class StringEntity(@PrimaryKey val key: String, val value: String)
