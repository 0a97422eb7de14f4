package com.evvitia.notch.ui.search
