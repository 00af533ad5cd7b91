/*
 * Wraps one mutable, untyped list named files that starts out empty.
 */
package com.evmedor.ifdive.sort.shipinspection.model;

import java.util.ArrayList;

public class DeleteModel {

    public ArrayList files = new ArrayList();

}
