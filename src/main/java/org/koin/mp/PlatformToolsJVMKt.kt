package org.koin.mp
