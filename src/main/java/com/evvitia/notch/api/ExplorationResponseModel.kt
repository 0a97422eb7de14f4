/*
 * Three nullable Exploration sections, any of which may be absent from the response.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.Exploration

class ExplorationResponseModel(var wallpaper: Exploration?, var avatar: Exploration?, var gif: Exploration?)
