/*
 * Room table that stores one praised flag per option, keyed by optionId.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class MobOptionPraise(
    @PrimaryKey val optionId: Int,
    val praised: Boolean
)
