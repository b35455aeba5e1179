package com.sky.malayalambible.view

public const val channelID = "channel1"
const val notificationID = 1
