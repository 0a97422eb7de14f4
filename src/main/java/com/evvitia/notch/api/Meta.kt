/*
 * Holds the Pagination object that list responses nest in their meta field.
 */
package com.evvitia.notch.api

class Meta(val pagination: Pagination)
