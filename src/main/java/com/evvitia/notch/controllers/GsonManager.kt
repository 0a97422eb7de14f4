/*
 * Lazily creates one shared Gson; getInstance() throws ManagerNotInitException until init() has
 * run.
 */
package com.evvitia.notch.controllers

import com.google.gson.Gson

class GsonManager {

    companion object {
        /**
         * Volatile so the double-checked read in init() sees a fully published Gson.
         */
        @Volatile
        private var instance: Gson? = null

        fun getInstance() = instance ?: throw
                ManagerNotInitException("Gson not initialized yet!")

        fun init(): Gson {

            return instance ?: synchronized(this) {

                instance ?: Gson().also { instance = it }
            }
        }
    }
}
