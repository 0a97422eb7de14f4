/*
 * Response holding a single TagInfo and no other fields.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.TagInfo

class TagResponseModel {

    val tag: TagInfo

    constructor(tag: TagInfo) {
        this.tag = tag
    }
}
