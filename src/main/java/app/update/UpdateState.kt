package app.update

/**
 * The last phase an update reached, in order; code lets callers compare phases.
 */
enum class UpdateState(val code: Int) {
    DOWNLOAD(0),
    DOWNLOADSUCCESS(1),
    UPLOUDSUCCESS(2),
    UPGRADESUCCESS(3),
    REBOOT(4),
    REBOOTSUCCESS(5)
}
