/*
 * Shared callback that does nothing when invoked and returns Unit.
 */
package com.sky.malayalambible.view

internal object MyLibraryDeleteNoteClosure : Function0<Unit> {

        override fun invoke() {

        }
    }
