package com.sky.malayalambible.view

class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x2x1 (val index: Int) : () -> Unit {
    override fun invoke() {

        // Toggle the expanded menu entry
        if (expand.value == -1) {
            expand.value = index
        }else if(expand.value==index){
            expand.value = -1
        }else{
            expand.value = index
        }

    }
}
