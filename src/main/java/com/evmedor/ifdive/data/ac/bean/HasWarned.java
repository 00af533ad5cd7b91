/*
 * Holds one public flag, false until a caller sets it.
 */
package com.evmedor.ifdive.data.ac.bean;

public class HasWarned {
    //是否警告过
    public boolean hasWarned;
}
