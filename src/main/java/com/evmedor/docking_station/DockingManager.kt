/*
 * Runs a docking station's peripheral ports: it connects to the station, brings each configured
 * port up through a chain of command/acknowledgement steps, and reports progress and errors to a
 * listener. The chain usually runs connectPeriphManually (operation right), then periph status,
 * then power on if needed, then configurePeriph (type, then baud rate for serial ports), then an
 * accessory check. Each step is sent through dockingConnect, and its acknowledgement arrives in
 * opCallback, which starts the next step. All steps share infoItems, looked up by port type and
 * physical number. A 4000 ms timeout per port covers the chain until clearTimeout runs, and any
 * failure goes through failPeriphCheck.
 */
package com.evmedor.docking_station

import android.os.Handler
import device.CheckCallback
import device.DockerDevice
import app.dock.DeviceEventListener
import app.dock.IdAdapter
import app.dock.InfoItemListener
import logging.Logger
import peripheral.PeripheralCallback
import app.protocol.ByteUtils
import com.evmedor.docking_station.bean.DockingRunnable
import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.docking_station.bean.ReackBaseBean
import com.evmedor.docking_station.bean.ReackBaseHaveNumBean

/**
 * Singleton state: every caller shares the same infoItems, client, handler and timeouts. The
 * InfoItemListener methods named onXChanged send protocol commands rather than react to changes.
 */
object DockingManager : DeviceEventListener, InfoItemListener {
    private val TAG = DockingManager::class.java.simpleName
    /**
     * 外设操作状态 默认值
     */
    val defaultStatus = 0
    /**
     * Operation status sent once an accessory check succeeds.
     */
    val powerOnStatus = 1
    /**
     * One entry per port, matched by periph_type plus phyno. In the code, connStatus is 1 while a
     * connection attempt is pending, 2 once the port is configured or checked, and 0 after a reset
     * or failure.
     */
    private var infoItems = ArrayList<InfoItemBean>()
    /**
     * Transport for every outgoing command. Its acknowledgements come back through opCallback once
     * startDocking assigns it as listener.
     */
    private var dockingConnect = DockingStationClient()
    /**
     * Final step of the chain, called by InfoItemBean.startCheck after configurePeriph or a
     * baud-rate acknowledgement.
     */
    var checkCallback: CheckCallback =
        object : CheckCallback {
            override fun onCheckSuccess(infoItemBean: InfoItemBean) {
                Logger.e(TAG, "扩展坞优化:  配件检测成功 $infoItemBean")
                // The third argument carries powerOnStatus here, so the station's operation status
                // for this port is set to 1.
                onSpeedChanged(
                    infoItemBean.periph_type,
                    infoItemBean.phyno,
                    powerOnStatus
                )
                // Marks the port connected (2) and keeps its subtype, which also posts a list
                // refresh.
                updatePeriphState(
                    infoItemBean.periph_type,
                    infoItemBean.phyno,
                    infoItemBean.subtype,
                    2
                )
            }

            override fun onCheckFailed(infoItemBean: InfoItemBean) {
                Logger.e(TAG, "扩展坞优化:  配件检测失败 $infoItemBean")
                // Error code 9. This closes the port's connection and zeroes its state.
                failPeriphCheck(
                    infoItemBean.periph_type,
                    infoItemBean.phyno,
                    9,
                    "配件检测失败",
                    infoItemBean
                )
            }

        }
    /**
     * Timeout runnables keyed by port. Entries are added and pruned only in connectPeriphManually,
     * so the list holds at most one per port. clearTimeout only unposts them.
     */
    private val pendingRunnables = ArrayList<DockingRunnable>()
    /**
     * Receives every acknowledgement from dockingConnect and advances or fails the per-port chain.
     */
    val opCallback: DockerListener =
        object : DockerListener {
            override fun onConnected() {
                peripheralCallback?.onConnected()

                // Runs on each (re)connection over the list loaded by startDocking. Ports with an
                // unknown subtype are cleared first, so they are never reconnected in the same
                // pass.
                for (item in infoItems) {
                    Logger.e(TAG, "扩展坞优化:   onConnected   $item")

                    // 不支持的配件类型 重置
                    if (!containsSubtype(
                            item.subtype
                        ) && item.subtype != 0
                    ) {
                        // Zeroed before resetPeriph so the following check skips this item. When
                        // subtypeProvider is null, containsSubtype is false and every non-zero
                        // subtype is reset here.
                        item.subtype = 0
                        resetPeriph(item)
                    }
                    // 已配置类型但未连接的外设
                    if (item.subtype != 0 && item.connStatus == 0) {
                        Logger.e(TAG, "扩展坞优化:   connectPeri2   ${item.subtype}")
                        connectPeriphManually(item.periph_type, item.phyno, item.subtype)
                    }
                }

                // Posts one list refresh after all the resets and connection attempts above.
                onItemsLoaded(infoItems)
            }



            override fun onDisconnected() {
                Logger.e(TAG, "扩展坞优化:   onDisconnect   ")
                peripheralCallback?.onDisconnected()
                // Emptying the list makes isConnected false, which lets a later startDocking load
                // a fresh list.
                infoItems.clear()
            }

            override fun onUpgradeStart() {
            }

            override fun onAckReceived(ackGetOpright: ReackBaseBean) {
                // An error code of 0 means success in every acknowledgement handled here.
                if (ackGetOpright.getErrorcode().toInt() == 0) {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  获取操作权限成功  ${ackGetOpright.periphType}===${ackGetOpright.phyNo}"
                    )
                    // Having the operation right, the next step asks for the port's status. Its
                    // answer arrives in onPeriphDataResult.
                    onChannelChanged(
                        PeriphType.fromValue(ackGetOpright.getPeriphType()),
                        ackGetOpright.getPhyNo()
                    )
                } else {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  获取操作权限失败  ${ackGetOpright.periphType}===${ackGetOpright.phyNo}"
                    )
                    // 取消检测
                    val infoItemBean =
                        findInfoItem(
                            PeriphType.fromValue(ackGetOpright.periphType),
                            ackGetOpright.phyNo
                        )
                    // Error code 0 is passed here, so the listener cannot tell this failure from
                    // others by code alone; the message text differs.
                    failPeriphCheck(
                        PeriphType.fromValue(ackGetOpright.periphType),
                        ackGetOpright.phyNo,
                        0,
                        "get opright failed",
                        infoItemBean
                    )

                }
            }

            override fun onTimeout() {
            }

            override fun onError() {
            }

            // Any data from a port triggers a GET_PERIPH_OPSTATUS request for that same port.
            override fun onDataReceived(ackData: ReackBaseBean, data: ByteArray) {

                onModeChanged(
                    PeriphType.fromValue(ackData.getPeriphType()),
                    ackData.getPhyNo()
                )
            }


            // Power-off acknowledgements come from resetPeriph via onAlarmChanged.
            override fun onPowerOffResult(ackPowerOff: ReackBaseBean) {
                val infoItemBean =
                    findInfoItem(PeriphType.fromValue(ackPowerOff.periphType), ackPowerOff.phyNo)
                if (ackPowerOff.getErrorcode().toInt() == 0) {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  关电 成功  ${ackPowerOff.periphType}===${ackPowerOff.phyNo}"
                    )
                    // Clears only the subtype. connStatus was already zeroed by resetPeriph.
                    infoItemBean?.subtype = 0
                } else {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  关电 失败  ${ackPowerOff.periphType}===${ackPowerOff.phyNo}"
                    )
                    // Error code 5 resets the port and notifies the listener.
                    failPeriphCheck(
                        PeriphType.fromValue(ackPowerOff.periphType),
                        ackPowerOff.phyNo,
                        5,
                        "power off failed",
                        infoItemBean
                    )
                }
            }

            override fun onPeriphOpStatusResult(ackGetOpStatus: ReackBaseBean, data: ByteArray) {
                // Reads the 32-bit big-endian value starting at byte 24 of the raw payload. The
                // status stays in the item and starts no further step.
                val opStatus: Int = ByteUtils.readBigEndianIntAt(data, 24)
                val infoItemBean =
                    findInfoItem(
                        PeriphType.fromValue(ackGetOpStatus.periphType),
                        ackGetOpStatus.phyNo
                    )
                infoItemBean?.status = opStatus
                Logger.info(TAG, "扩展坞优化:   receiveGetPeriphOpstatus   设备状态 $opStatus")
            }

            // Answer to the POWER_ON sent from onPeriphDataResult when bit 0 of the status was
            // clear.
            override fun onPowerOnResult(ackPowerOn: ReackBaseBean) {
                val infoItemBean =
                    findInfoItem(PeriphType.fromValue(ackPowerOn.periphType), ackPowerOn.phyNo)

                if (ackPowerOn.getErrorcode().toInt() == 0) {
                    // Without a matching item there is no subtype to configure, so the chain stops
                    // silently and only the timeout can end it.
                    if (infoItemBean == null) return
                    Logger.info(
                        TAG,
                        "扩展坞优化:  上电成功  ${ackPowerOn.periphType}===${ackPowerOn.phyNo}"
                    )
                    // Powered on, so the port is configured with its stored subtype.
                    configurePeriph(
                        PeriphType.fromValue(ackPowerOn.periphType),
                        ackPowerOn.phyNo,
                        infoItemBean.subtype
                    )
                } else {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  上电失败   ${ackPowerOn.periphType}===${ackPowerOn.phyNo}"
                    )
                    // Error code 2.
                    failPeriphCheck(
                        PeriphType.fromValue(ackPowerOn.periphType),
                        ackPowerOn.phyNo,
                        2,
                        "power on failed",
                        infoItemBean
                    )
                }


            }

            // Answer to GET_PERIPH_STATUS. This handler decides between power on, configure, or
            // configure-and-check-without-power.
            override fun onPeriphDataResult(ackGetStatus: ReackBaseBean, data: ByteArray) {

                val infoItemBean =
                    findInfoItem(
                        PeriphType.fromValue(ackGetStatus.periphType),
                        ackGetStatus.phyNo
                    )
                if (ackGetStatus.getErrorcode().toInt() == 0) {
                    // With no matching item, or no device for the subtype, dockerDevice is null
                    // and the power path below is taken.
                    val dockerDevice =
                        if (infoItemBean != null) subtypeProvider?.getDockerDevice(infoItemBean.subtype) else null
                    // Devices that report needPowerOn false skip both the status bit and
                    // configurePeriph.
                    if (dockerDevice == null || dockerDevice.needPowerOn()) {

                        // Big-endian int at byte offset 24. Bit 0 set means already powered. For
                        // example 0x07 goes to configurePeriph, while 0x06 sends POWER_ON first.
                        val periphStatus: Int = ByteUtils.readBigEndianIntAt(data, 24)
                        Logger.info(TAG, "扩展坞优化:  获取外设状态    $periphStatus")

                        // 未上电
                        if (periphStatus and 1 == 0) {
                            Logger.info(
                                TAG,
                                "扩展坞优化:  获取外设状态 未上电 ${ackGetStatus.periphType}===${ackGetStatus.phyNo}"
                            )
                            onStateChanged(
                                PeriphType.fromValue(ackGetStatus.periphType),
                                ackGetStatus.phyNo
                            )
                        } else {
                            Logger.info(
                                TAG,
                                "扩展坞优化:  获取外设状态 已上电 ${ackGetStatus.periphType}===${ackGetStatus.phyNo}"
                            )
                            // Stops without an error notification when the port is not in
                            // infoItems.
                            if (infoItemBean == null) return
                            configurePeriph(
                                PeriphType.fromValue(ackGetStatus.periphType),
                                ackGetStatus.phyNo,
                                infoItemBean.subtype
                            )
                        }
                    } else {
                        Logger.info(
                            TAG,
                            "扩展坞优化:  获取外设状态 不用上电直接配置 ${ackGetStatus.periphType}===${ackGetStatus.phyNo}"
                        )

                        // The timeout is cleared before the item lookup, so even a missing item
                        // leaves no pending failure.
                        clearTimeout(
                            PeriphType.fromValue(ackGetStatus.periphType),
                            ackGetStatus.phyNo
                        )
                        if (infoItemBean == null) return
                        // Only the type is configured here. There is no GET_PERIPH_OPSTATUS or
                        // baud-rate step as in configurePeriph.
                        onValueChanged(
                            PeriphType.fromValue(ackGetStatus.periphType),
                            ackGetStatus.phyNo,
                            infoItemBean.subtype
                        )
                        infoItemBean.startCheck(checkCallback, dockerDevice)
                    }

                } else {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  获取外设状态 失败 ${ackGetStatus.periphType}===${ackGetStatus.phyNo}"
                    )
                    // Error code 1.
                    failPeriphCheck(
                        PeriphType.fromValue(ackGetStatus.periphType),
                        ackGetStatus.phyNo,
                        1,
                        "get periph status failed",
                        infoItemBean
                    )

                }
            }


            // Answer to SET_BAUDRATE, sent only for serial ports whose device needs a check.
            override fun onConfigResult(ackSetBaudrate: ReackBaseBean) {

                Logger.info(TAG, "扩展坞优化:  配置波特率  接受数据 $ackSetBaudrate ")
                if (ackSetBaudrate.getErrorcode().toInt() == 0) {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  配置波特率  成功  ${ackSetBaudrate.periphType}===${ackSetBaudrate.phyNo}"
                    )
                    val infoItem =
                        findInfoItem(PeriphType.fromValue(ackSetBaudrate.periphType), ackSetBaudrate.phyNo)
                    // failPeriphCheck returns immediately when no item matches, so in this branch
                    // no listener notification is made.
                    if (infoItem == null) {
                        Logger.warn(
                            TAG,
                            "扩展坞优化:  配置波特率  成功  异常 找不到 配件类${ackSetBaudrate.periphType}===${ackSetBaudrate.phyNo}"
                        )
                        failPeriphCheck(
                            PeriphType.fromValue(ackSetBaudrate.periphType),
                            ackSetBaudrate.phyNo,
                            4,
                            "set baudrate failed",
                            infoItem
                        )
                        Logger.info(TAG, "扩展坞优化:   clearPeri   731")
                        return
                    }
                    // The device is looked up again from the current subtype, since
                    // subtypeProvider may differ from when configurePeriph ran.
                    val dockerDevice: DockerDevice? =
                        subtypeProvider?.getDockerDevice(infoItem.subtype)
                    // The timeout ends here. The accessory check that follows is not covered by
                    // it.
                    clearTimeout(
                        PeriphType.fromValue(ackSetBaudrate.periphType),
                        ackSetBaudrate.phyNo
                    )
                    if (dockerDevice != null) {
                        infoItem.startCheck(checkCallback, dockerDevice)
                    } else {
                        Logger.warn(
                            TAG,
                            "扩展坞优化:  配置波特率  成功  异常 找不到 配件检测类${ackSetBaudrate.periphType}===${ackSetBaudrate.phyNo}"
                        )
                        failPeriphCheck(
                            PeriphType.fromValue(ackSetBaudrate.periphType),
                            ackSetBaudrate.phyNo,
                            4,
                            "set baudrate failed",
                            infoItem
                        )
                        Logger.info(TAG, "扩展坞优化:   clearPeri   731")
                    }
                } else {
                    Logger.info(
                        TAG,
                        "扩展坞优化:  配置波特率  失败  ${ackSetBaudrate.periphType}===${ackSetBaudrate.phyNo}"
                    )
                    // Error code 4, the same code used for the missing-item and missing-device
                    // cases above.
                    failPeriphCheck(
                        PeriphType.fromValue(ackSetBaudrate.periphType),
                        ackSetBaudrate.phyNo,
                        4,
                        "set baudrate failed",
                        findInfoItem(
                            PeriphType.fromValue(ackSetBaudrate.periphType),
                            ackSetBaudrate.phyNo
                        )
                    )
                    Logger.info(TAG, "扩展坞优化:   clearPeri   731")
                }
            }


            override fun onConfigPeriphesResult(ackConfigPeriphes: ReackBaseHaveNumBean) {
            }
        }
    /**
     * Setting a provider calls refresh on it immediately. containsSubtype and every device lookup
     * go through this provider.
     */
    var subtypeProvider: IdAdapter? = null
        set(value) {
            field = value
            value?.refresh()
        }
    /**
     * A newly set listener is sent the current list at once, provided a handler exists.
     */
    var dockingListener: InfoItemListener? = null
        set(value) {
            field = value
            onItemsLoaded(infoItems)
        }

    var peripheralCallback: PeripheralCallback? = null

    /**
     * Every listener notification and every timeout is posted here. While it is null, no
     * notification is delivered and no timeout is scheduled.
     */
    var handler: Handler? = null

    /**
     * Returns the live internal list, not a copy. Changes made by callers affect the lookups
     * above.
     */
    fun getSharedInfoItems() = infoItems

    /**
     * Unposts the port's timeout but keeps the runnable in pendingRunnables. connectPeriphManually
     * removes it on the next attempt for that port.
     */
    private fun clearTimeout(periphType: PeriphType, phyNo: Int) {
        for (dockingRunnable in pendingRunnables) {
            if (dockingRunnable.periphType != periphType || dockingRunnable.phyNo != phyNo) continue
            Logger.d(TAG, "resetTimeout 取出超时")
            handler?.removeCallbacks(dockingRunnable)
        }
    }

    /**
     * Runs on the handler thread via onItemsLoaded; the list argument there is ignored and
     * infoItems is always sent.
     */
    private fun notifyInfoItemsChanged() {
        dockingListener?.onItemsLoaded(infoItems)
    }

    /**
     * Runs on the handler thread via onItemChanged.
     */
    private fun notifyListenerError(code: Int, msg: String?, bean: InfoItemBean?) {
        dockingListener?.onItemChanged(code, msg, bean)
    }

    /**
     * 启动扩展坞调度
     */
    fun startDocking(port: Int = 0,
                     ipAgency: String = "",
                     handler: Handler,
                     list: ArrayList<InfoItemBean>
        ) {
        // Does nothing while already connected with a non-empty list. With an empty list, it
        // reconnects even if the client is connected.
        if (!isConnected()) {
            this.handler = handler
            infoItems.clear()
            Logger.info(TAG, "list.size" + list.size)
            // The caller's beans are added into the internal list, so later additions to the
            // caller's list are not seen.
            infoItems.addAll(list)
            Logger.info(TAG, "list.addAll" + list.size)
            // Connection results reach opCallback.onConnected, which starts connecting the loaded
            // ports.
            dockingConnect.connect(port, ipAgency)
            dockingConnect.listener = opCallback
        }
    }

    /**
     * 包含这个子类 返回true
     */
    private fun containsSubtype(subtype: Int): Boolean {
        // No provider means no subtype counts as supported.
        subtypeProvider ?: run {
            Logger.e(
                TAG,
                "   获取操作权限   contantsSubType  ===$subtypeProvider"
            )
            return false
        }
        // Checks membership in the provider's current id list.
        return subtypeProvider?.getIds()!!.contains(subtype)
    }

    /**
     * Linear search; returns the first item matching both phyno and periph_type, or null.
     */
    fun findInfoItem(periphType: PeriphType, phyNo: Int): InfoItemBean? {
        for (infoItem in infoItems) {
            if (infoItem.phyno == phyNo && infoItem!!.periph_type == periphType) {
                return infoItem
            }
        }
        return null

    }

    /**
     * 是否已连接设备
     */
    fun isConnected(): Boolean {
        Logger.info(
            "DockingManager",
            "isConnect....." + infoItems.size + "dockingConnect.isConnect() " + dockingConnect.isConnected()
        )
        // True only when the list is non-empty and the client reports a connection.
        return !(infoItems.size == 0 || !dockingConnect.isConnected())
    }

    /**
     * 更该配件连接状态
     */
    fun updatePeriphState(periphType: PeriphType, phyNo: Int, subtype: Int, connStatus: Int) {
        // Unknown ports are skipped silently, but a list refresh is still posted.
        val infoItem = findInfoItem(periphType, phyNo)
        infoItem?.connStatus = connStatus
        infoItem?.subtype = subtype
        onItemsLoaded(infoItems)
    }

    /**
     * Called after power-on succeeds or when the port is already powered. It sends the op-status
     * request and the type configuration, then branches on port type.
     */
    fun configurePeriph(periphType: PeriphType, phyNo: Int, subtype: Int) {
        Logger.info(
            TAG,
            "扩展坞优化:  获取配件状态  getStatus  $periphType   $phyNo"
        )
        onModeChanged(periphType, phyNo)


        Logger.info(TAG, "扩展坞优化:  配置外设设备类型  成功  $periphType")
        // Sends the subtype as the port's configured type before the device lookup, so a
        // configured type may remain even if the lookup below fails.
        onValueChanged(periphType, phyNo, subtype)
        val dockerDevice: DockerDevice? =
            subtypeProvider?.getDockerDevice(subtype)
        // Error code 3 when the provider has no device for this subtype, or there is no provider.
        if (dockerDevice == null) {
            failPeriphCheck(
                periphType,
                phyNo,
                3,
                "dockerConnectInterface  找不到",
                findInfoItem(periphType, phyNo)
            )
            return
        }
        // Serial ports may need a baud-rate step. Network ports go straight to the check. Any
        // other port type fails with code 10.
        if (periphType === PeriphType.PERIPH_TYPE_UART) {
            // 为串口 继续配置波特率
            Logger.d(TAG, "setPeriphesTypeAndSetBaudrate 检查串口")
            // The baud rate is sent and its answer arrives in onConfigResult, which clears the
            // timeout and starts the check.
            if (dockerDevice.needCheck()) {
                // 改变波特率 配置 波特率
                onRangeChanged(periphType, phyNo, dockerDevice.getBaudrate().value)
            } else {
                // 不需要检测配件
                clearTimeout(periphType, phyNo)
                // Without a check, the port is marked connected (2) immediately.
                updatePeriphState(periphType, phyNo, subtype, 2)
                Logger.e(
                    TAG,
                    "扩展坞优化:  配置外设设备类型   串口 不检查 $periphType===$phyNo"
                )
            }
        } else if (periphType === PeriphType.PERIPH_TYPE_NET) {
            // 为网口 直接检查配件
            clearTimeout(periphType, phyNo)
            // For network ports the timeout is cleared before the check starts, whatever the
            // outcome of needCheck.
            Logger.d(TAG, "setPeriphesTypeAndSetBaudrate 检查网口")
            // Starts the check directly; checkCallback reports the result.
            if (dockerDevice.needCheck()) {
                // 可以检测配件
                val infoItem = findInfoItem(periphType, phyNo)
                if (infoItem == null) {
                    failPeriphCheck(
                        periphType,
                        phyNo,
                        3,
                        "subType  找不到",
                        infoItem
                    )
                    return
                }
                infoItem.startCheck(checkCallback, dockerDevice)
            } else {
                // Marked connected without a check.
                updatePeriphState(periphType, phyNo, subtype, 2)
                Logger.e(
                    TAG,
                    "扩展坞优化:  配置外设设备类型   串口 不检查 $periphType===$phyNo"
                )
            }
        } else {
            // Error code 10.
            failPeriphCheck(
                periphType,
                phyNo,
                10,
                "口的类型不支持  找不到",
                findInfoItem(
                    periphType,
                    phyNo
                )
            )
        }

    }

    /**
     * Configures the port's type. The CONFIG_PERIPHES payload carries a count of 1, the port and
     * the subtype; a subtype of 0 clears it, as resetPeriph relies on.
     */
    override fun onValueChanged(periphType: PeriphType, phyNo: Int, subtype: Int) {
        // 配置外设类型，subtype 为 0 时清空
        dockingConnect.sendPeriphType(
            MsgCmd.MSG_CMD_CONFIG_PERIPHES.code,
            1,
            periphType.value,
            phyNo,
            subtype,
            16
        )
    }

    /**
     * Sends GET_PERIPH_OPSTATUS. Its reply lands in onPeriphOpStatusResult, which stores the value
     * in item.status.
     */
    override fun onModeChanged(periphType: PeriphType, phyNo: Int) {
        // 获取外设当前状态
        dockingConnect.sendCommand(
            MsgCmd.MSG_CMD_GET_PERIPH_OPSTATUS.code,
            periphType.value,
            phyNo,
            8
        )
    }

    override fun onPeriphEvent(periphType: PeriphType, phyNo: Int) {
    }

    /**
     * Thread hop: listener updates always run on handler, never on the caller's thread.
     */
    override fun onItemsLoaded(list: ArrayList<InfoItemBean>) {
        // 切换到 handler 线程通知
        handler?.post {
            notifyInfoItemsChanged()
        }
    }

    /**
     * 设置外设操作状态
     */
    override fun onSpeedChanged(periphType: PeriphType, phyNo: Int, subtype: Int) {
        // 0: 默认, 1: 上电
        dockingConnect.sendPeriphStatus(
            MsgCmd.MSG_CMD_SET_PERIPH_OPSTATUS.code,
            periphType.value,
            phyNo,
            subtype
        )

    }

    /**
     * Sends POWER_ON. Its reply is handled by onPowerOnResult.
     */
    override fun onStateChanged(periphType: PeriphType, phyNo: Int) {
        // 打开电源
        dockingConnect.sendCommand(
            MsgCmd.MSG_CMD_POWER_ON.code,
            periphType.value,
            phyNo,
            8
        )
    }

    /**
     * Logs on the calling thread, then delivers code, message and bean on the handler thread.
     */
    override fun onItemChanged(code: Int, msg: String?, bean: InfoItemBean?) {
        Logger.e(TAG, "code $code  msg$msg")
        handler?.post {
            notifyListenerError(code, msg, bean)
        }
    }

    /**
     * 操作权限
     */
    override fun onLevelChanged(periphType: PeriphType, phyNo: Int) {
        // First step of connectPeriphManually. Its reply is handled by onAckReceived.
        Logger.e(TAG, "   获取操作权限   $periphType===$phyNo")
        dockingConnect.sendCommand(
            MsgCmd.MSG_CMD_GET_OPRIGHT.code,
            periphType.value,
            phyNo,
            8
        )

    }

    /**
     * 关电
     */
    override fun onAlarmChanged(periphType: PeriphType, phyNo: Int) {
        //关电
        Logger.info(TAG, "setPowerOff 下电")
        // Its reply is handled by onPowerOffResult, which clears the subtype on success.
        dockingConnect.sendCommand(
            MsgCmd.MSG_CMD_POWER_OFF.code,
            periphType.value,
            phyNo,
            8
        )
    }

    /**
     * 获取外设信息
     */
    override fun onChannelChanged(periphType: PeriphType, phyNo: Int) {
        // Sends GET_PERIPH_STATUS. Its reply is handled by onPeriphDataResult.
        dockingConnect.sendCommand(
            MsgCmd.MSG_CMD_GET_PERIPH_STATUS.code,
            periphType.value,
            phyNo,
            8
        )
    }



    /**
     * The third argument carries the device's baud-rate value; the reply is handled by
     * onConfigResult.
     */
    override fun onRangeChanged(periphType: PeriphType, phyNo: Int, subtype: Int) {
        dockingConnect.sendBaudrate(
            MsgCmd.MSG_CMD_SET_BAUDRATE.code,
            periphType.value,
            phyNo,
            12,
            subtype
        )
    }

    /**
     * Repeats the unsupported-subtype reset from onConnected, for example after subtypeProvider
     * changes, and only while connected.
     */
    fun checkUnsupportedSubtypes() {
        if (isConnected()) {
            for (item in infoItems) {
                Logger.e(TAG, "扩展坞优化:   checkNosupport   $item")
                // Ports with subtype 0 are already unconfigured and are skipped.
                if (!containsSubtype(item.subtype) && item.subtype != 0) {
                    item.subtype = 0
                    resetPeriph(item)
                }
            }
            onItemsLoaded(infoItems)
        }
    }



    /**
     * Unlike failPeriphCheck, this does not clear the port's timeout or close its connection.
     */
    fun resetPeriph(info: InfoItemBean) {
        // The running accessory check is stopped first, so checkCallback does not re-mark the port
        // as connected.
        info.stopCheck()
        updatePeriphState(
            info.periph_type,
            info.phyno,
            0,
            0
        )
        // Clears the type on the station, powers the port off, then sets the default operation
        // status, in that order.
        onValueChanged(
            info.periph_type, info.phyno, 0
        )
        onAlarmChanged(info.periph_type, info.phyno)
        onSpeedChanged(
            info.periph_type,
            info.phyno,
            defaultStatus
        )
    }


    /**
     * Common failure path. It ends the timeout, closes the port's connection, zeroes subtype and
     * connStatus, then notifies the listener with code and message. When no item matches, it
     * returns before any of this, including the notification.
     */
    fun failPeriphCheck(
        periphType: PeriphType,
        phyNo: Int,
        code: Int,
        msg: String?,
        bean: InfoItemBean?) {
        // The passed bean is only forwarded to the listener; the reset uses this lookup instead.
        val infoItemBean =
            findInfoItem(
                periphType,
                phyNo
            ) ?: return
        clearTimeout(periphType,phyNo)
        // The connection is closed and dockingDevice is set to null before the state reset, which
        // posts a list refresh.
        infoItemBean.connection?.close()
        infoItemBean.dockingDevice = null
        updatePeriphState(
            periphType,
            phyNo,
            0,
            0
        )
        onItemChanged(code, msg, bean)
    }


    /**
     * Posted 4000 ms after connectPeriphManually. It fires only if no clearTimeout or
     * failPeriphCheck for its port removed it first.
     */
    internal class DockingTimeoutRunnable(
        private val capturedPeriphType: PeriphType,
        private val capturedPhyNo: Int,
        subtype: Int
    ) : DockingRunnable(capturedPeriphType, capturedPhyNo, subtype) {
        override fun run() {
            Logger.e(TAG, "DockingRunnable 超时")
            // Error code 7 marks the port unconnected and notifies the listener.
            failPeriphCheck(
                capturedPeriphType,
                capturedPhyNo,
                7,
                "超时",
                findInfoItem(
                    capturedPeriphType,
                    capturedPhyNo
                )
            )
        }
    }

    /**
     * 主动连接外设
     */
    fun connectPeriphManually(
        periphType: PeriphType,
        phyNo: Int,
        subtype: Int
    ) {
        // Starts the per-port chain: operation right, status, power, type, baud rate, check.
        // Calling it again for the same port restarts the 4000 ms window.
        Logger.e(TAG, "扩展坞优化:   connectPeri2   主动连接$subtype")
        // The request is sent before connStatus is set to 1; the reply arrives asynchronously
        // through opCallback.
        onLevelChanged(periphType,phyNo)
        updatePeriphState(periphType, phyNo, subtype, 1)
        var pendingRunnable: DockingRunnable? = null
        // Unposts any earlier timeout for this port. Only the last match is removed from the list,
        // which is enough because the list holds at most one per port.
        for (runnable in pendingRunnables) {
            if (runnable.periphType == periphType && runnable.phyNo == phyNo) {
                handler?.removeCallbacks(runnable)
                pendingRunnable = runnable
            }
        }
        if (pendingRunnable != null) {
            pendingRunnables.remove(pendingRunnable)
        }
        // For example, serial port 2 must reach clearTimeout (baud-rate acknowledgement or the
        // no-check path) within 4 s, or this runnable fails it with code 7.
        val connectDockingRunnable = DockingTimeoutRunnable(periphType, phyNo, subtype)
        Logger.e(TAG, "connectPeri 配置超时")
        pendingRunnables.add(connectDockingRunnable)
        // With no handler, the runnable is still added to the list but is never run.
        handler?.postDelayed(connectDockingRunnable, 4000L)
    }
}
