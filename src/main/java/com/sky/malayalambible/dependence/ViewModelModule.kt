/*
 * Koin module giving a new EditImageViewModel per request, with its EditImageRepository resolved
 * from the Koin graph.
 */
package com.sky.malayalambible.dependence

import com.sky.malayalambible.view.EditImageRepository
import com.sky.malayalambible.view.EditImageViewModel
import org.koin.dsl.module

val viewModelModule = module {
        factory <EditImageViewModel>{
            EditImageViewModel(get<EditImageRepository>())
        }
    }
