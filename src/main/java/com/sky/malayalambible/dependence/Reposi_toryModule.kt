/*
 * Koin module binding EditImageRepository to EditImageRepositoryImpl, building a fresh instance
 * with the Android context on each request.
 */
package com.sky.malayalambible.dependence

import com.sky.malayalambible.view.EditImageRepository
import com.sky.malayalambible.view.EditImageRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    factory <EditImageRepository>{
        EditImageRepositoryImpl(androidContext())
    }

}
