/*
 * Holds the image, visibility flag and text variants for one rate-us option.
 */
package com.sky.malayalambible.view

public data class RateusIcon(val id:Int,val image:Int,val text:String, val imagevisible:Int, val texte:String, val texted:String, val textRate:String)
