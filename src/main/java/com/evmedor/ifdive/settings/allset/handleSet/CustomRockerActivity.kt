/*
 * Lets the user assign paired movement opcodes (1/2, 3/4, 5/6, 7/8, 9/10, 11/12) to twelve
 * joystick and wheel direction slots by dragging icons. The assignment lives in
 * viewModel.handleKeyMap, whose keys 0x00 to 0x0b name the slots in pairs and whose value 0 means
 * an empty slot. Dragging a palette icon or an already placed slot icon calls dispatchDragEvent,
 * which hit-tests the drop against the slots of whichever panel is visible, empties the target
 * pair through clearConflictingKeys, writes the opcode and its partner, and calls notifyChanged.
 * The change listener registered in init then runs refreshJoystickIcons, which redraws every slot
 * through applyRockerIcon, calls uploadHandleKeys and hides the palette icons of assigned opcodes.
 * showOpcodeViews and hideOpcodeViews always toggle both icons of an opcode pair together.
 */
package com.evmedor.ifdive.settings.allset.handleSet

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.evmedor.baseui.BaseViewBindingActivity
import com.evmedor.ifdive.R
import com.evmedor.ifdive.databinding.ActivityCustomRockerBinding
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder
import com.evmedor.ifdive.ui.blurbehind.BlurUtils
import com.evmedor.ifdive.utils.AppConfig
import com.evmedor.ifdive.utils.view.DragTouchHelper

class CustomRockerActivity : BaseViewBindingActivity<ActivityCustomRockerBinding>() {
    /**
     * Created in init through ViewModelProviders, so it is scoped to this activity and kept across
     * configuration changes. Its handleKeyMap is the one store of slot assignments that every drag
     * listener and every refresh reads and writes.
     */
    lateinit var viewModel: CustomRockerViewModel

    // region 拖拽控制器声明：操作图标
    lateinit var forwardDrag: DragTouchHelper
    /**
     * The palette helpers hold one DragTouchHelper per opcode icon. Each is bound in init to a
     * listener that hands the icon's drop rectangle to dispatchDragEvent.
     */
    lateinit var backDrag: DragTouchHelper
    lateinit var upDrag: DragTouchHelper
    lateinit var downDrag: DragTouchHelper
    lateinit var turnLeftDrag: DragTouchHelper
    lateinit var turnRightDrag: DragTouchHelper
    lateinit var moveLeftDrag: DragTouchHelper
    lateinit var moveRightDrag: DragTouchHelper
    lateinit var riseDrag: DragTouchHelper
    lateinit var bowDrag: DragTouchHelper
    lateinit var rollLeftDrag: DragTouchHelper
    lateinit var rollRightDrag: DragTouchHelper
    // endregion

    // region 拖拽控制器声明：摇杆/滑轮方向
    lateinit var rockerLeftUpDrag: DragTouchHelper
    /**
     * The slot helpers are bound to the icons drawn inside the joystick and wheel slots. This lets
     * a placed assignment be dragged to another slot, or off into empty space to clear it.
     */
    lateinit var rockerLeftDownDrag: DragTouchHelper
    lateinit var rockerLeftLeftDrag: DragTouchHelper
    lateinit var rockerLeftRightDrag: DragTouchHelper
    lateinit var rockerRightUpDrag: DragTouchHelper
    lateinit var rockerRightDownDrag: DragTouchHelper
    lateinit var rockerRightLeftDrag: DragTouchHelper
    lateinit var rockerRightRightDrag: DragTouchHelper
    lateinit var wheelLeftLeftDrag: DragTouchHelper
    lateinit var wheelLeftRightDrag: DragTouchHelper
    lateinit var wheelRightLeftDrag: DragTouchHelper
    lateinit var wheelRightRightDrag: DragTouchHelper
    // endregion

    // region 判断环境匹配
    private fun checkEnv(): Boolean {
        // True only when modelType is 2 or 3 and deviceType is 2 at the time of the call.
        // refreshJoystickIcons calls it again on every redraw, while init reads it once for the
        // guidelines.
        val isSolo = AppConfig.modelType == 2 || AppConfig.modelType == 3
        val droneOff = AppConfig.deviceType == 2
        return isSolo && droneOff
    }
    // endregion

    // region 显示指定操作码对应的两个 View
    private fun showOpcodeViews(opcode: Int) {
        // Each branch covers both opcodes of one pair, so passing either member shows both icons.
        // For example, 4 shows the turn-left and turn-right icons together. 0, and any value above
        // 12, match no branch and change nothing.
        when (opcode) {
            1, 2 -> {
                binding.ivForward.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
            }
            3, 4 -> {
                binding.ivTurnLeft.visibility = View.VISIBLE
                binding.ivTurnRight.visibility = View.VISIBLE
            }
            5, 6 -> {
                binding.ivUp.visibility = View.VISIBLE
                binding.ivDown.visibility = View.VISIBLE
            }
            7, 8 -> {
                binding.ivLeftMove.visibility = View.VISIBLE
                binding.ivRightMove.visibility = View.VISIBLE
            }
            9, 10 -> {
                binding.ivRise.visibility = View.VISIBLE
                binding.ivBow.visibility = View.VISIBLE
            }
            11, 12 -> {
                binding.ivLeftRoll.visibility = View.VISIBLE
                binding.ivRightRoll.visibility = View.VISIBLE
            }
        }
    }
    // endregion

    // region 根据操作码隐藏对应的两个 View
    private fun hideOpcodeViews(opcode: Int) {
        // Mirrors showOpcodeViews but uses GONE, so the hidden icons also stop taking layout
        // space. Passing 0 is a no-op, which lets refreshJoystickIcons call this for empty slots
        // without checking first.
        when (opcode) {
            1, 2 -> {
                binding.ivForward.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
            }
            3, 4 -> {
                binding.ivTurnLeft.visibility = View.GONE
                binding.ivTurnRight.visibility = View.GONE
            }
            5, 6 -> {
                binding.ivUp.visibility = View.GONE
                binding.ivDown.visibility = View.GONE
            }
            7, 8 -> {
                binding.ivLeftMove.visibility = View.GONE
                binding.ivRightMove.visibility = View.GONE
            }
            9, 10 -> {
                binding.ivRise.visibility = View.GONE
                binding.ivBow.visibility = View.GONE
            }
            11, 12 -> {
                binding.ivLeftRoll.visibility = View.GONE
                binding.ivRightRoll.visibility = View.GONE
            }
        }
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_FULLSCREEN is passed as both flag and mask so only
        // that bit changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Configures the singleton blur-behind helper with alpha 255 and a filter color, then
        // applies it to this activity. The blurred image in ivBlurBg is produced separately in
        // init.
        BlurBehindBuilder.getInstance().withAlpha(255).withFilterColor(Color.parseColor("#ff0000")).setBackground(this)
    }

    // region clearConflictingKeys：同一操作码若已被其他角色占用，则先清空旧占用
    fun clearConflictingKeys(opcode: Int, matchOpcode: Int) {
        // 遍历所有已占用角色，若某角色的操作码与本次新操作码二选一匹配，就把那个角色清空并重新显示对应 View
        val map = viewModel.handleKeyMap
        // Callers pass the two values the target slot pair holds right now. The loop therefore
        // empties that pair, plus any other slot holding the same opcodes, and puts their icons
        // back in the palette before the new assignment is written. Example: with 0x00=1 and
        // 0x01=2, a drop of Turn Left there sets both entries to 0 and shows forward/back again.
        // If the target pair is empty, both arguments are 0: every empty slot matches, setValue(0)
        // leaves it unchanged, and showOpcodeViews(0) does nothing. No notification is sent here;
        // the caller notifies after its own writes.
        for (entry in map.entries) {
            if (entry.value == opcode) {
                entry.setValue(0)
                showOpcodeViews(opcode)
            } else if (entry.value == matchOpcode) {
                entry.setValue(0)
                showOpcodeViews(matchOpcode)
            }
        }
    }
    // endregion

    override fun init() {
        // region 初始化：模糊背景
        val blurBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.blur_bg)
        // Integer division shrinks each side to a fifth, so 1920x1080 becomes 384x216 and the blur
        // works on 1/25 of the pixels. The false argument turns off filtering during the
        // downscale, and only the bitmap returned by doBlur is shown.
        val smallBitmap = Bitmap.createScaledBitmap(
            blurBitmap,
            (blurBitmap.width / 5).toInt(),
            (blurBitmap.height / 5).toInt(),
            false
        )
        val blurred: Bitmap = BlurUtils.doBlur(smallBitmap, 100, true)
        binding.ivBlurBg.setImageBitmap(blurred)
        // endregion

        // region 环境匹配时，调整摇杆/轮位置
        if (checkEnv()) {
            // Guideline percents are measured from the parent's start, so 0.5f puts
            // guidelineWheelV2 at the midpoint and 1.0f puts guideline15 and guidelineWheelV4 at
            // the parent's end. Nothing in this file sets them back, so this layout stays for the
            // life of the activity.
            binding.guideline12.setGuidelinePercent(0.1f)
            binding.guideline14.setGuidelinePercent(0.4f)
            binding.guideline10.setGuidelinePercent(0.7f)
            binding.guideline15.setGuidelinePercent(1.0f)
            binding.guidelineWheelV2.setGuidelinePercent(0.5f)
            binding.guidelineWheelV4.setGuidelinePercent(1.0f)
        }
        // endregion

        // region 初始化 ViewModel & Tab 切换监听
        viewModel = ViewModelProviders.of(this).get(CustomRockerViewModel::class.java)
        // observe ties the observer to this activity's lifecycle. If isShowWheelCustom already
        // holds a value, it is delivered once the activity starts. A null value is handled by
        // onTabModeChanged as the rocker tab.
        viewModel.isShowWheelCustom.observe(this, Observer { isWheel ->
            onTabModeChanged(isWheel)
        })
        // A tab click only writes the LiveData, and the panel switch happens in the observer. The
        // visible panel therefore follows isShowWheelCustom, and dispatchDragEvent depends on that
        // visibility to choose which slots to hit-test.
        binding.tvWheelTitle.setOnClickListener { onWheelTabClick(it) }
        binding.tvRockerTitle.setOnClickListener { onRockerTabClick(it) }
        binding.ivRockerCustomBack.setOnClickListener { onCloseClick(it) }
        // endregion

        // region 监听 handleKeyMap 改变，刷新摇杆/轮图标
        viewModel.handleKeyMap.setChangeListener {
            // No drag path updates the slot views itself. Redrawing after each notifyChanged
            // depends on this listener, which rebuilds all slots and uploads the mapping.
            refreshJoystickIcons()
        }
        // endregion

        // region 绑定：12 个操作图标拖拽控制器
        forwardDrag = DragTouchHelper()
        // The icon's own opcode goes first and its partner second. dispatchDragEvent writes the
        // first into the slot that was hit and the second into the opposite slot of the same pair.
        forwardDrag.bind(binding.ivForward, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 1, 2)
            }
        })

        backDrag = DragTouchHelper()
        backDrag.bind(binding.ivBack, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // Back passes (2, 1) rather than (1, 2). Dropping it on the left stick's up slot
                // therefore stores 0x00=2 and 0x01=1: Back on up and Forward on down.
                dispatchDragEvent(left, top, right, bottom, 2, 1)
            }
        })

        upDrag = DragTouchHelper()
        upDrag.bind(binding.ivUp, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // Up and down use opcodes 5 and 6, while the turn icons below use 3 and 4. The
                // numbers in each call, not the order of these blocks, decide the pairing and must
                // match the branches in showOpcodeViews and applyRockerIcon.
                dispatchDragEvent(left, top, right, bottom, 5, 6)
            }
        })

        downDrag = DragTouchHelper()
        downDrag.bind(binding.ivDown, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 6, 5)
            }
        })

        turnLeftDrag = DragTouchHelper()
        turnLeftDrag.bind(binding.ivTurnLeft, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 3, 4)
            }
        })

        turnRightDrag = DragTouchHelper()
        turnRightDrag.bind(binding.ivTurnRight, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 4, 3)
            }
        })

        moveLeftDrag = DragTouchHelper()
        moveLeftDrag.bind(binding.ivLeftMove, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 7, 8)
            }
        })

        moveRightDrag = DragTouchHelper()
        moveRightDrag.bind(binding.ivRightMove, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 8, 7)
            }
        })

        riseDrag = DragTouchHelper()
        riseDrag.bind(binding.ivRise, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 9, 10)
            }
        })

        bowDrag = DragTouchHelper()
        bowDrag.bind(binding.ivBow, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 10, 9)
            }
        })

        rollLeftDrag = DragTouchHelper()
        rollLeftDrag.bind(binding.ivLeftRoll, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 11, 12)
            }
        })

        rollRightDrag = DragTouchHelper()
        rollRightDrag.bind(binding.ivRightRoll, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                dispatchDragEvent(left, top, right, bottom, 12, 11)
            }
        })
        // endregion

        // region 绑定：12 个摇杆/滑轮方向拖拽控制器
        rockerLeftUpDrag = DragTouchHelper()
        rockerLeftUpDrag.bind(binding.ivLeftRockerUp, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // 先保存即将被占用的旧值，然后占用前清空这两个角色
                val previousOpcode = viewModel.handleKeyMap[0x00]
                val previousDownOpcode = viewModel.handleKeyMap[0x01]
                // Zeroing before the drop test means the moved opcodes are no longer in their old
                // pair when clearConflictingKeys checks the target. Example: with 0x00=1 and
                // 0x01=2, dropping the up icon on the left stick's down slot finds nothing to
                // clear. It then writes 0x00=2 and 0x01=1, swapping the pair's directions.
                viewModel.handleKeyMap[0x00] = 0
                viewModel.handleKeyMap[0x01] = 0

                // The !! throws if the lookup yields null, so keys 0x00 and 0x01 must already be
                // in handleKeyMap. On a miss the pair stays zero: notifyChanged redraws it as
                // empty, and showOpcodeViews brings back both palette icons of the pair. Dragging
                // a placed icon into empty space therefore unassigns it.
                if (!dispatchDragEvent(left, top, right, bottom, previousOpcode!!, previousDownOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousOpcode)
                }
            }
        })

        rockerLeftDownDrag = DragTouchHelper()
        rockerLeftDownDrag.bind(binding.ivLeftRockerDown, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // Same sequence as the up slot with the roles swapped. The down slot's opcode is
                // passed first, so it lands in whichever slot is hit and the up slot's opcode goes
                // to the opposite one.
                val previousDownOpcode = viewModel.handleKeyMap[0x01]
                val previousUpOpcode = viewModel.handleKeyMap[0x00]
                viewModel.handleKeyMap[0x01] = 0
                viewModel.handleKeyMap[0x00] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousDownOpcode!!, previousUpOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousDownOpcode)
                }
            }
        })

        rockerLeftLeftDrag = DragTouchHelper()
        rockerLeftLeftDrag.bind(binding.ivLeftRockerLeft, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // The left stick's horizontal pair uses keys 0x02 and 0x03 and follows the same
                // sequence: read both, zero both, dispatch, then restore to the palette on a miss.
                val previousLeftOpcode = viewModel.handleKeyMap[0x02]
                val previousRightOpcode = viewModel.handleKeyMap[0x03]
                viewModel.handleKeyMap[0x02] = 0
                viewModel.handleKeyMap[0x03] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousLeftOpcode!!, previousRightOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousLeftOpcode)
                }
            }
        })

        rockerLeftRightDrag = DragTouchHelper()
        rockerLeftRightDrag.bind(binding.ivLeftRockerRight, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                val previousRightOpcode = viewModel.handleKeyMap[0x03]
                val previousLeftOpcode = viewModel.handleKeyMap[0x02]
                viewModel.handleKeyMap[0x03] = 0
                viewModel.handleKeyMap[0x02] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousRightOpcode!!, previousLeftOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousRightOpcode)
                }
            }
        })

        rockerRightUpDrag = DragTouchHelper()
        rockerRightUpDrag.bind(binding.ivRightRockerUp, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // The right stick's vertical pair uses keys 0x04 and 0x05. The drop can land on
                // any slot of the visible panel, not only on the right stick.
                val previousUpOpcode = viewModel.handleKeyMap[0x04]
                val previousDownOpcode = viewModel.handleKeyMap[0x05]
                viewModel.handleKeyMap[0x04] = 0
                viewModel.handleKeyMap[0x05] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousUpOpcode!!, previousDownOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousUpOpcode)
                }
            }
        })

        rockerRightDownDrag = DragTouchHelper()
        rockerRightDownDrag.bind(binding.ivRightRockerDown, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                val previousDownOpcode = viewModel.handleKeyMap[0x05]
                val previousUpOpcode = viewModel.handleKeyMap[0x04]
                viewModel.handleKeyMap[0x05] = 0
                viewModel.handleKeyMap[0x04] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousDownOpcode!!, previousUpOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousDownOpcode)
                }
            }
        })

        rockerRightLeftDrag = DragTouchHelper()
        rockerRightLeftDrag.bind(binding.ivRightRockerLeft, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // Keys 0x06 and 0x07 form the right stick's horizontal pair. refreshJoystickIcons
                // draws them empty while checkEnv holds, but the values stored under them are
                // still read and moved here.
                val previousLeftOpcode = viewModel.handleKeyMap[0x06]
                val previousRightOpcode = viewModel.handleKeyMap[0x07]
                viewModel.handleKeyMap[0x06] = 0
                viewModel.handleKeyMap[0x07] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousLeftOpcode!!, previousRightOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousLeftOpcode)
                }
            }
        })

        rockerRightRightDrag = DragTouchHelper()
        rockerRightRightDrag.bind(binding.ivRightRockerRight, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                val previousRightOpcode = viewModel.handleKeyMap[0x07]
                val previousLeftOpcode = viewModel.handleKeyMap[0x06]
                viewModel.handleKeyMap[0x07] = 0
                viewModel.handleKeyMap[0x06] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousRightOpcode!!, previousLeftOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousRightOpcode)
                }
            }
        })

        wheelLeftLeftDrag = DragTouchHelper()
        wheelLeftLeftDrag.bind(binding.ivLeftWheelLeft, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // Keys 0x08 and 0x09 form the left wheel pair. Which slot set the drop is tested
                // against depends on which panel is visible, not on where the drag started.
                val previousLeftOpcode = viewModel.handleKeyMap[0x08]
                val previousRightOpcode = viewModel.handleKeyMap[0x09]
                viewModel.handleKeyMap[0x08] = 0
                viewModel.handleKeyMap[0x09] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousLeftOpcode!!, previousRightOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousLeftOpcode)
                }
            }
        })

        wheelLeftRightDrag = DragTouchHelper()
        wheelLeftRightDrag.bind(binding.ivLeftWheelRight, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                val previousRightOpcode = viewModel.handleKeyMap[0x09]
                val previousLeftOpcode = viewModel.handleKeyMap[0x08]
                viewModel.handleKeyMap[0x09] = 0
                viewModel.handleKeyMap[0x08] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousRightOpcode!!, previousLeftOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousRightOpcode)
                }
            }
        })

        wheelRightLeftDrag = DragTouchHelper()
        wheelRightLeftDrag.bind(binding.ivRightWheelLeft, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                // Keys 0x0a and 0x0b form the right wheel pair, which refreshJoystickIcons also
                // draws as empty while checkEnv holds.
                val previousLeftOpcode = viewModel.handleKeyMap[0x0a]
                val previousRightOpcode = viewModel.handleKeyMap[0x0b]
                viewModel.handleKeyMap[0x0a] = 0
                viewModel.handleKeyMap[0x0b] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousLeftOpcode!!, previousRightOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousLeftOpcode)
                }
            }
        })

        wheelRightRightDrag = DragTouchHelper()
        wheelRightRightDrag.bind(binding.ivRightWheelRight, object : DragTouchHelper.DragListener {
            override fun onDrag(left: Int, top: Int, right: Int, bottom: Int) {
                val previousRightOpcode = viewModel.handleKeyMap[0x0b]
                val previousLeftOpcode = viewModel.handleKeyMap[0x0a]
                viewModel.handleKeyMap[0x0b] = 0
                viewModel.handleKeyMap[0x0a] = 0

                if (!dispatchDragEvent(left, top, right, bottom, previousRightOpcode!!, previousLeftOpcode!!)) {
                    viewModel.handleKeyMap.notifyChanged()
                    showOpcodeViews(previousRightOpcode)
                }
            }
        })
        // endregion
    }

    // region refreshJoystickIcons：根据 handleKeyMap 刷新 12 个摇杆/滑轮 ImageView + 背景(虚线/实线)
    private fun refreshJoystickIcons() {
        // Rebuilds every slot from the current handleKeyMap rather than from the single change
        // that triggered it. All writes made before one notifyChanged, such as the clearing and
        // the new assignment in dispatchDragEvent, show up together.
        val map = viewModel.handleKeyMap

        applyRockerIcon(binding.leftJoystickBgUp, binding.ivLeftRockerUp, map.getValue(0x00))
        applyRockerIcon(binding.leftJoystickBgDown, binding.ivLeftRockerDown, map.getValue(0x01))
        applyRockerIcon(binding.leftJoystickBgLeft, binding.ivLeftRockerLeft, map.getValue(0x02))
        applyRockerIcon(binding.leftJoystickBgRight, binding.ivLeftRockerRight, map.getValue(0x03))

        applyRockerIcon(binding.rightJoystickBgUp, binding.ivRightRockerUp, map.getValue(0x04))
        applyRockerIcon(binding.rightJoystickBgDown, binding.ivRightRockerDown, map.getValue(0x05))
        // While checkEnv holds, the right stick's horizontal slots and both right wheel slots are
        // drawn as empty with dashed borders, whatever the map stores.
        applyRockerIcon(binding.rightJoystickBgLeft, binding.ivRightRockerLeft, if (checkEnv()) 0 else map.getValue(0x06))
        applyRockerIcon(binding.rightJoystickBgRight, binding.ivRightRockerRight, if (checkEnv()) 0 else map.getValue(0x07))

        applyRockerIcon(binding.viewWheelLeftBgLeft, binding.ivLeftWheelLeft, map.getValue(0x08))
        applyRockerIcon(binding.viewWheelLeftBgRight, binding.ivLeftWheelRight, map.getValue(0x09))
        applyRockerIcon(binding.viewWheelRightBgLeft, binding.ivRightWheelLeft, if (checkEnv()) 0 else map.getValue(0x0a))
        applyRockerIcon(binding.viewWheelRightBgRight, binding.ivRightWheelRight, if (checkEnv()) 0 else map.getValue(0x0b))

        // Runs on every redraw with whatever handleKeyMap holds at that moment. It comes after the
        // slot views are set and before the palette icons are hidden.
        viewModel.uploadHandleKeys()

        // 隐藏已分配操作码对应的原始操作图标
        hideOpcodeViews(map.getValue(0x00))
        hideOpcodeViews(map.getValue(0x01))
        hideOpcodeViews(map.getValue(0x02))
        hideOpcodeViews(map.getValue(0x03))
        hideOpcodeViews(map.getValue(0x04))
        hideOpcodeViews(map.getValue(0x05))
        hideOpcodeViews(map.getValue(0x06))
        hideOpcodeViews(map.getValue(0x07))
        hideOpcodeViews(map.getValue(0x08))
        hideOpcodeViews(map.getValue(0x09))
        hideOpcodeViews(map.getValue(0x0a))
        hideOpcodeViews(map.getValue(0x0b))
    }
    // endregion

    // region applyRockerIcon：把 ImageView 设为对应图标 + 背景设置虚线/实线
    fun applyRockerIcon(border: View, view: ImageView, opcode: Int) {
        // Visibility is reset first so that a slot which was empty reappears once it holds an
        // opcode; opcode 0 then sets it back to GONE. Any nonzero value gets the solid border, and
        // a value above 12 leaves the view visible with its previous image.
        view.visibility = View.VISIBLE
        if (opcode == 0) {
            border.setBackgroundResource(R.drawable.shape_dash_rect)
        } else {
            border.setBackgroundResource(R.drawable.shape_dash_rect_solid)
        }
        when (opcode) {
            0  -> {
                view.visibility = View.GONE
            }
            // The drawable names do not follow the opcode numbers; for example, opcode 3 uses
            // setting_rocker_ic_5. This table, not the resource names, defines each opcode's icon.
            1  -> view.setImageResource(R.mipmap.setting_rocker_ic_1)   // 前进
            2  -> view.setImageResource(R.mipmap.setting_rocker_ic_2)   // 后退
            3  -> view.setImageResource(R.mipmap.setting_rocker_ic_5)   // 左转弯
            4  -> view.setImageResource(R.mipmap.setting_rocker_ic_6)   // 右转弯
            5  -> view.setImageResource(R.mipmap.setting_rocker_ic_3)   // 上升
            6  -> view.setImageResource(R.mipmap.setting_rocker_ic_4)   // 下降
            7  -> view.setImageResource(R.mipmap.zidingyi_icon_zuoyi)   // 左移
            8  -> view.setImageResource(R.mipmap.zidingyi_icon_youyi)   // 右移
            9  -> view.setImageResource(R.mipmap.setting_rocker_ic_7)   // 抬头
            10 -> view.setImageResource(R.mipmap.setting_rocker_ic_8)   // 低头
            11 -> view.setImageResource(R.mipmap.zidingyi_icon_zuogun)   // 左滚
            12 -> view.setImageResource(R.mipmap.zidingyi_icon_yougun)   // 右滚
        }
    }
    // endregion

    // region dispatchDragEvent：拖拽落点落到对应区域后，把 opcode / matchOpcode 写入 handleKeyMap
    fun dispatchDragEvent(left: Int, top: Int, right: Int, bottom: Int, opcode: Int, matchOpcode: Int): Boolean {
        // 判定优先级：如果当前在摇杆模式就检查 8 个摇杆区；否则按滑轮模式检查 4 个滑块区
        if (binding.clRockerCustom.visibility == View.VISIBLE) {
            // 左摇杆上下左右 + 右摇杆上下左右
            if (left >= binding.leftJoystickBgUp.left - 20 &&
                top  >= binding.leftJoystickBgUp.top  - 20 &&
                right <= binding.leftJoystickBgUp.right  + 20 &&
                bottom <= binding.leftJoystickBgUp.bottom + 20
            ) {
                // 上
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x00),
                    viewModel.handleKeyMap.getValue(0x01)
                )
                // clearConflictingKeys must run before these writes. It matches by value, so if it
                // ran afterwards it would find the newly written opcode and zero it again.
                viewModel.handleKeyMap[0x00] = opcode
                viewModel.handleKeyMap[0x01] = matchOpcode
                // This notification triggers the full redraw, which also hides the placed pair in
                // the palette. hideOpcodeViews at the end of this method does the same for the
                // dropped opcode right away.
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.leftJoystickBgDown.left - 20 &&
                top  >= binding.leftJoystickBgDown.top  - 20 &&
                right <= binding.leftJoystickBgDown.right  + 20 &&
                bottom <= binding.leftJoystickBgDown.bottom + 20
            ) {
                // 下
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x00),
                    viewModel.handleKeyMap.getValue(0x01)
                )
                // Hitting the lower slot reverses the write order. The dragged opcode always ends
                // up in the slot it was dropped on, and its partner in the opposite slot.
                viewModel.handleKeyMap[0x00] = matchOpcode
                viewModel.handleKeyMap[0x01] = opcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.leftJoystickBgLeft.left - 20 &&
                top  >= binding.leftJoystickBgLeft.top  - 20 &&
                right <= binding.leftJoystickBgLeft.right  + 20 &&
                bottom <= binding.leftJoystickBgLeft.bottom + 20
            ) {
                // 左
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x02),
                    viewModel.handleKeyMap.getValue(0x03)
                )
                viewModel.handleKeyMap[0x02] = opcode
                viewModel.handleKeyMap[0x03] = matchOpcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.leftJoystickBgRight.left - 20 &&
                top  >= binding.leftJoystickBgRight.top  - 20 &&
                right <= binding.leftJoystickBgRight.right  + 20 &&
                bottom <= binding.leftJoystickBgRight.bottom + 20
            ) {
                // 右
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x02),
                    viewModel.handleKeyMap.getValue(0x03)
                )
                viewModel.handleKeyMap[0x02] = matchOpcode
                viewModel.handleKeyMap[0x03] = opcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.rightJoystickBgUp.left - 20 &&
                top  >= binding.rightJoystickBgUp.top  - 20 &&
                right <= binding.rightJoystickBgUp.right  + 20 &&
                bottom <= binding.rightJoystickBgUp.bottom + 20
            ) {
                // 右上
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x04),
                    viewModel.handleKeyMap.getValue(0x05)
                )
                viewModel.handleKeyMap[0x04] = opcode
                viewModel.handleKeyMap[0x05] = matchOpcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.rightJoystickBgDown.left - 20 &&
                top  >= binding.rightJoystickBgDown.top  - 20 &&
                right <= binding.rightJoystickBgDown.right  + 20 &&
                bottom <= binding.rightJoystickBgDown.bottom + 20
            ) {
                // 右下
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x04),
                    viewModel.handleKeyMap.getValue(0x05)
                )
                viewModel.handleKeyMap[0x04] = matchOpcode
                viewModel.handleKeyMap[0x05] = opcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.rightJoystickBgLeft.left - 20 &&
                top  >= binding.rightJoystickBgLeft.top  - 20 &&
                right <= binding.rightJoystickBgLeft.right  + 20 &&
                bottom <= binding.rightJoystickBgLeft.bottom + 20
            ) {
                // 右左
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x06),
                    viewModel.handleKeyMap.getValue(0x07)
                )
                viewModel.handleKeyMap[0x06] = opcode
                viewModel.handleKeyMap[0x07] = matchOpcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.rightJoystickBgRight.left - 20 &&
                top  >= binding.rightJoystickBgRight.top  - 20 &&
                right <= binding.rightJoystickBgRight.right  + 20 &&
                bottom <= binding.rightJoystickBgRight.bottom + 20
            ) {
                // 右右
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x06),
                    viewModel.handleKeyMap.getValue(0x07)
                )
                viewModel.handleKeyMap[0x06] = matchOpcode
                viewModel.handleKeyMap[0x07] = opcode
                viewModel.handleKeyMap.notifyChanged()
            } else {
                // A miss writes nothing and returns false. The slot listeners use false to redraw
                // their already emptied pair and return its icons to the palette. The palette
                // listeners ignore the result, so a missed palette drop leaves handleKeyMap
                // unchanged.
                return false
            }
        } else if (binding.clWheelCustom.visibility == View.VISIBLE) {
            // 左滑轮 / 右滑轮 左右
            if (left >= binding.viewWheelLeftBgLeft.left - 20 &&
                top  >= binding.viewWheelLeftBgLeft.top  - 20 &&
                right <= binding.viewWheelLeftBgLeft.right  + 20 &&
                bottom <= binding.viewWheelLeftBgLeft.bottom + 20
            ) {
                // 左轮左
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x08),
                    viewModel.handleKeyMap.getValue(0x09)
                )
                // The wheel slots use the same write pattern as the sticks: the hit slot gets
                // opcode and the other slot of its pair gets matchOpcode.
                viewModel.handleKeyMap[0x08] = opcode
                viewModel.handleKeyMap[0x09] = matchOpcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.viewWheelLeftBgRight.left - 20 &&
                top  >= binding.viewWheelLeftBgRight.top  - 20 &&
                right <= binding.viewWheelLeftBgRight.right  + 20 &&
                bottom <= binding.viewWheelLeftBgRight.bottom + 20
            ) {
                // 左轮右
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x08),
                    viewModel.handleKeyMap.getValue(0x09)
                )
                viewModel.handleKeyMap[0x08] = matchOpcode
                viewModel.handleKeyMap[0x09] = opcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.viewWheelRightBgLeft.left - 20 &&
                top  >= binding.viewWheelRightBgLeft.top  - 20 &&
                right <= binding.viewWheelRightBgLeft.right  + 20 &&
                bottom <= binding.viewWheelRightBgLeft.bottom + 20
            ) {
                // 右轮左
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x0a),
                    viewModel.handleKeyMap.getValue(0x0b)
                )
                viewModel.handleKeyMap[0x0a] = opcode
                viewModel.handleKeyMap[0x0b] = matchOpcode
                viewModel.handleKeyMap.notifyChanged()
            } else if (
                left >= binding.viewWheelRightBgRight.left - 20 &&
                top  >= binding.viewWheelRightBgRight.top  - 20 &&
                right <= binding.viewWheelRightBgRight.right  + 20 &&
                bottom <= binding.viewWheelRightBgRight.bottom + 20
            ) {
                // 右轮右
                clearConflictingKeys(
                    viewModel.handleKeyMap.getValue(0x0a),
                    viewModel.handleKeyMap.getValue(0x0b)
                )
                viewModel.handleKeyMap[0x0a] = matchOpcode
                viewModel.handleKeyMap[0x0b] = opcode
                viewModel.handleKeyMap.notifyChanged()
            } else {
                return false
            }
        }

        // 落到有效区域后，隐藏该操作码对应的原图标
        hideOpcodeViews(opcode)
        return true
    }
    // endregion

    // region onTabModeChanged：Tab 切换：高亮 & 显示/隐藏面板
    private fun onTabModeChanged(isWheel: Boolean?) {
        // Only true selects the wheel panel; false and null both select the rocker panel. Each
        // branch sets all six views, so the result does not depend on which tab was shown before.
        if (isWheel == true) {
            binding.tvRockerTitle.setTextColor(resources.getColor(R.color.trans_white_60))
            binding.viewWheelCustomUnderline.visibility = View.VISIBLE
            binding.viewRockerCustomUnderline.visibility = View.GONE
            binding.tvWheelTitle.setTextColor(resources.getColor(R.color.white))
            binding.clWheelCustom.visibility = View.VISIBLE
            binding.clRockerCustom.visibility = View.GONE
        } else {
            binding.tvRockerTitle.setTextColor(resources.getColor(R.color.white))
            binding.viewRockerCustomUnderline.visibility = View.VISIBLE
            binding.tvWheelTitle.setTextColor(resources.getColor(R.color.trans_white_60))
            binding.viewWheelCustomUnderline.visibility = View.GONE
            binding.clWheelCustom.visibility = View.GONE
            binding.clRockerCustom.visibility = View.VISIBLE
        }
    }
    // endregion

    // region onTabClick：点击切换滑轮/摇杆 Tab
    private fun onWheelTabClick(view: View) {
        // Click listeners run on the main thread, so value can be set directly. The observer then
        // performs the panel switch.
        viewModel.isShowWheelCustom.value = true
    }
    private fun onRockerTabClick(view: View) {
        viewModel.isShowWheelCustom.value = false
    }
    // endregion

    // region onCloseClick：关闭按钮
    private fun onCloseClick(view: View) {
        // finish() only closes the screen; nothing is saved here. The mapping has already been
        // passed to uploadHandleKeys on each refresh.
        finish()
    }
    // endregion
}
