/*
 * Subclasses the JPush JCommonService and adds nothing.
 */
package com.evmedor.ifdive.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
