/*
 * Collects display, manufacturer, carrier and GPU facts once into a shared DeviceInfoManager, and
 * derives stable device and installation identifiers. The companion's init runs buildDeviceInfo a
 * single time, and getInstance only returns that result, so init must run first. generateUUID
 * tries a fixed chain of ID sources and stores the winner in SharedPreferenceManager, which
 * buildDeviceInfo reads back on the next start. SoftInstallationId keeps a random 32-hex-character
 * ID in the app's files directory and, when external storage may be written, in a "qnotch" folder
 * there. Its cached sID is the state that resetInstallID clears before regenerating.
 */
package com.evvitia.notch.controllers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.evvitia.notch.utilities.Constants.UUIDType
import com.evvitia.notch.utilities.MD5Util
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * Holds device values as public mutable fields; the companion's init fills one shared instance,
 * and the ID methods below overwrite the ID fields later.
 */
class DeviceInfoManager {

    /**
     * Filled from getMetrics; height always takes the larger side and width the smaller, so the
     * values do not change with rotation.
     */
    var SCREEN_HEIGHT_AVAILABLE: Int = 0
    var SCREEN_WIDTH_AVAILABLE: Int = 0

    /**
     * Stay 0 when the reflective lookup fails or the SDK is below 14; the ratio helpers then
     * return 0.
     */
    var SCREEN_HEIGHT_REAL: Int = 0
    var SCREEN_WIDTH_REAL: Int = 0

    var SCREEN_DENSITY: Float = 0.toFloat()
    var FONT_DENSITY: Float = 0.toFloat()

    /**
     * Pixel heights read from the platform's dimen resources, or 0 when the resource identifier is
     * not found.
     */
    var STATUS_BAR_HEIGHT: Int = 0
    var NAVIGATION_BAR_HEIGHT: Int = 0

    /**
     * Loaded from SharedPreferenceManager at build time; generateUUID keeps an existing non-empty
     * value and only fills this when it is empty.
     */
    var UUID: String = ""
    var UUID_TYPE: UUIDType = UUIDType.UUID_TYPE_IMEI
    var MANUFACTURER: DeviceManufacturer = DeviceManufacturer.UNKNOWN
    var PHONE_OPERATOR: PhoneOperator = PhoneOperator.OPERATOR_UNKNOWN
    var INSTALLATION_ID: String = ""

    /**
     * Set to GL_MAX_TEXTURE_SIZE as reported by a temporary OpenGL ES 2 context in
     * buildDeviceInfo.
     */
    var BITMAP_MAX_SIZE: Int = 0

    /**
     * Checked as lowercase substrings, so a serial such as "ABCDEF99" is rejected.
     */
    private val BAD_SERIAL_PATTERNS = arrayOf("1234567", "abcdef", "dead00beef")
    /**
     * generateUUID rejects this ANDROID_ID value and also uses its length as the only accepted ID
     * length.
     */
    private val EMULATOR_ANDROID_ID = "9774d56d682e549c"

    /**
     * The check is strictly greater: 2160x1080 gives 2.0 and returns true, while 1280x1024 gives
     * 1.25 and returns false.
     */
    fun isLongScreen(): Boolean {
        return getScreenRealSizeRatio() > 1.7777778f
    }

    /**
     * Height over width of the real panel; the zero-width guard covers the case where the real
     * size was never read.
     */
    fun getScreenRealSizeRatio(): Float {
        return if (SCREEN_WIDTH_REAL == 0) {
            0f
        } else SCREEN_HEIGHT_REAL.toFloat() / SCREEN_WIDTH_REAL
    }


    /**
     * Same ratio for the usable area from getMetrics; since it usually excludes system bars, it
     * can be smaller than the real ratio.
     */
    fun getScreenAvailableSizeRatio(): Float {
        return if (SCREEN_WIDTH_AVAILABLE == 0) {
            0f
        } else SCREEN_HEIGHT_AVAILABLE.toFloat() / SCREEN_WIDTH_AVAILABLE
    }

    enum class DeviceManufacturer(val value: Int) {
        XIAOMI(0),
        VIVO(1),
        SMARTISAN(2),
        LE(3),
        HUAWEI(4),
        MEIZU(5),
        UNKNOWN(-1);

        companion object {
            /**
             * Calls the hidden SystemProperties.get through reflection. Any failure returns an
             * empty string rather than defValue; every caller passes "" as defValue, so both
             * outcomes look the same.
             */
            fun getSystemProperty(key: String, defValue: String): String {
                try {
                    val clz = Class.forName("android.os.SystemProperties")
                    val getMethod = clz.getMethod("get", String::class.java, String::class.java)
                    return getMethod.invoke(clz, key, defValue) as String
                } catch (e: Exception) {
                }

                return ""
            }
        }
    }

    enum class PhoneOperator(val value: Int) {
        OPERATOR_UNKNOWN(0),
        OPERATOR_MOBILE(1),
        OPERATOR_UNICOM(2),
        OPERATOR_TELECOM(3);

        companion object {
            @SuppressLint("HardwareIds")
            fun getPhoneOperator(context: Context): PhoneOperator {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val permissionCheck = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE)
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    val operatorName = telephonyManager.subscriberId
                    if (operatorName == null || operatorName.isEmpty()) {
                        return OPERATOR_UNKNOWN
                    }

                    // A subscriber ID such as "46001..." misses every prefix in this group,
                    // matches the next one and gives OPERATOR_UNICOM; an ID that matches no group
                    // falls through to OPERATOR_UNKNOWN.
                    if (operatorName.startsWith("46000") || operatorName.startsWith("46002") || operatorName.startsWith("46007") || operatorName.startsWith("46008")) {
                        return PhoneOperator.OPERATOR_MOBILE
                    } else if (operatorName.startsWith("46001") || operatorName.startsWith("46006") || operatorName.startsWith("46009")) {
                        return PhoneOperator.OPERATOR_UNICOM
                    } else if (operatorName.startsWith("46003") || operatorName.startsWith("46005") || operatorName.startsWith("46011")) {
                        return PhoneOperator.OPERATOR_TELECOM
                    }

                    return PhoneOperator.OPERATOR_UNKNOWN
                }

                return PhoneOperator.OPERATOR_UNKNOWN
            }
        }
    }

    companion object {
        /**
         * Volatile makes a fully built instance visible to threads that read it outside the lock
         * in init and getInstance.
         */
        @Volatile
        private var instance: DeviceInfoManager? = null

        /**
         * Uses double-checked locking, so only the first call builds. Later calls return the same
         * instance and ignore their app argument.
         */
        fun init(app: Application): DeviceInfoManager {
            var manager = instance
            if (manager == null) {
                synchronized(this) {
                    manager = instance
                    if (manager == null) {
                        // Building inside the lock keeps two threads that race past the first null
                        // check from both running buildDeviceInfo.
                        manager = buildDeviceInfo(app)
                        instance = manager
                    }
                }
            }

            return manager!!
        }

        /**
         * Throws ManagerNotInitException until init has completed once.
         */
        fun getInstance(): DeviceInfoManager {
            instance?.apply {
                return this
            }

            throw ManagerNotInitException("DeviceInfoManager not initialized yet!")
        }

        @SuppressLint("ObsoleteSdkInt")
        private fun buildDeviceInfo(app: Application): DeviceInfoManager {
            val deviceInfo = DeviceInfoManager()

            val dm = DisplayMetrics()
            val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay

            // getMetrics may report less than the physical panel, which is why the real size is
            // read separately below.
            windowManager.defaultDisplay.getMetrics(dm)

            deviceInfo.SCREEN_HEIGHT_AVAILABLE = Math.max(dm.heightPixels, dm.widthPixels)
            deviceInfo.SCREEN_WIDTH_AVAILABLE = Math.min(dm.heightPixels, dm.widthPixels)
            deviceInfo.SCREEN_DENSITY = dm.density
            deviceInfo.FONT_DENSITY = dm.scaledDensity

            // SDK 14–16 read the raw size through getRawWidth/getRawHeight and SDK 17+ through
            // getRealSize. Any exception silently leaves the real size at 0.
            if (Build.VERSION.SDK_INT in 14..16) {
                try {
                    val realWidth = Display::class.java.getMethod("getRawWidth").invoke(display) as Int
                    val realHeight = Display::class.java.getMethod("getRawHeight").invoke(display) as Int

                    deviceInfo.SCREEN_HEIGHT_REAL = Math.max(realWidth, realHeight)
                    deviceInfo.SCREEN_WIDTH_REAL = Math.min(realWidth, realHeight)
                } catch (e: Exception) {
                }

            } else if (Build.VERSION.SDK_INT >= 17) {
                try {
                    val realSize = Point()
                    Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, realSize)

                    deviceInfo.SCREEN_HEIGHT_REAL = Math.max(realSize.x, realSize.y)
                    deviceInfo.SCREEN_WIDTH_REAL = Math.min(realSize.x, realSize.y)
                } catch (e: Exception) {
                }

            }

            // getIdentifier returns 0 when the resource is missing, which is why the lookup is
            // guarded by > 0.
            val statusBarHeight = app.resources.getIdentifier("status_bar_height", "dimen", "android")
            deviceInfo.STATUS_BAR_HEIGHT = if (statusBarHeight > 0) app.resources.getDimensionPixelSize(statusBarHeight) else 0
            val navigationBarHeight = app.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            deviceInfo.NAVIGATION_BAR_HEIGHT = if (navigationBarHeight > 0) app.resources.getDimensionPixelSize(navigationBarHeight) else 0

            // The first branch that matches wins. If none matches, MANUFACTURER keeps its default
            // UNKNOWN.
            if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.miui.ui.version.code", ""))
                    || !TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.miui.ui.version.name", ""))
                    || !TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.miui.internal.storage", ""))) {
                deviceInfo.MANUFACTURER = DeviceManufacturer.XIAOMI
            } else if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.build.user", "")) && DeviceManufacturer.getSystemProperty("ro.build.user", "").contains("letv")
                    && !TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.product.letv_model", ""))) {
                deviceInfo.MANUFACTURER = DeviceManufacturer.LE
            } else if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.vivo.os.build.display.id", "")) && DeviceManufacturer.getSystemProperty("ro.vivo.os.build.display.id", "").contains("Funtouch")) {
                deviceInfo.MANUFACTURER = DeviceManufacturer.VIVO
            } else if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.smartisan.version", ""))) {
                deviceInfo.MANUFACTURER = DeviceManufacturer.SMARTISAN
            } else if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.build.hw_emui_api_level", ""))
                    || "Huawei" == DeviceManufacturer.getSystemProperty("ro.produce.brand", "")) {
                deviceInfo.MANUFACTURER = DeviceManufacturer.HUAWEI
            } else if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.build.display.id", ""))
                    && DeviceManufacturer.getSystemProperty("ro.build.display.id", "").contains("flyme")) {
                deviceInfo.MANUFACTURER = DeviceManufacturer.MEIZU
            } else if (!TextUtils.isEmpty(DeviceManufacturer.getSystemProperty("ro.build.display.id", ""))) {
                val display_id = DeviceManufacturer.getSystemProperty("ro.build.display.id", "").toLowerCase()
                if (display_id.contains("flyme")) {
                    deviceInfo.MANUFACTURER = DeviceManufacturer.MEIZU
                }
            }

            // The carrier depends on whether READ_PHONE_STATE is granted at the moment init runs;
            // it is not refreshed later.
            deviceInfo.PHONE_OPERATOR = PhoneOperator.getPhoneOperator(app)

            // A throwaway EGL display, 64x64 pbuffer and GLES 2 context exist only so
            // glGetIntegerv has a current context to query.
            val dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            EGL14.eglInitialize(dpy, version, 0, version, 1)
            val configAttr = intArrayOf(EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER, EGL14.EGL_LEVEL, 0, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE)
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfig = IntArray(1)
            // Asks for at most one config and uses the first match, configs[0].
            EGL14.eglChooseConfig(dpy, configAttr, 0, configs, 0, 1, numConfig, 0)
            val config = configs[0]
            val surfAttr = intArrayOf(EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE)
            val surf = EGL14.eglCreatePbufferSurface(dpy, config, surfAttr, 0)
            val ctxAttrib = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
            val ctx = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0)
            EGL14.eglMakeCurrent(dpy, surf, surf, ctx)
            val maxSize = IntArray(1)
            // The driver writes its maximum texture dimension into maxSize[0].
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)

            deviceInfo.BITMAP_MAX_SIZE = maxSize[0]

            // The context is unbound before the surface and context are destroyed, and the display
            // is terminated last.
            EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(dpy, surf)
            EGL14.eglDestroyContext(dpy, ctx)
            EGL14.eglTerminate(dpy)

            // Loads the values that generateInstallID, generateUUID and their UUID type wrote
            // earlier to SharedPreferenceManager.
            deviceInfo.INSTALLATION_ID = SharedPreferenceManager.getInstance().installID
            deviceInfo.UUID = SharedPreferenceManager.getInstance().UUID

            deviceInfo.UUID_TYPE = UUIDType.getUUIDTypeByValue(SharedPreferenceManager.getInstance().UUIDType)
            return deviceInfo
        }
    }


    /**
     * Rounds to the nearest pixel. For example, 16dp at density 2.75 gives 44.0 + 0.5 = 44.5,
     * which truncates to 44.
     */
    fun dp2px(dpValue: Float): Int {
        return (dpValue * SCREEN_DENSITY + 0.5f).toInt()
    }

    /**
     * Rescales a value from a layout designed for designedDpWidth dp. With a real width of 1080 at
     * density 3.0 the screen is 360dp wide, so 10dp on a 375dp design becomes 9.6dp, and 9.6 × 3 +
     * 0.5 = 29.3 truncates to 29px.
     */
    fun designedDp2px(dpValue: Float, designedDpWidth: Int): Int {
        return dp2px(dpValue * (SCREEN_WIDTH_REAL / SCREEN_DENSITY) / designedDpWidth)
    }

    @SuppressLint("HardwareIds")
    fun generateUUID(c: Context) {
        if (UUID.isNotEmpty()) {
            return
        }

        val context = c.applicationContext

        try {
            val permissionCheck = ContextCompat.checkSelfPermission(c,
                    Manifest.permission.READ_PHONE_STATE)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A null device ID or a SecurityException is caught here, which leaves UUID empty
                // for the next step.
                UUID = telephonyManager.deviceId
                UUID_TYPE = UUIDType.UUID_TYPE_IMEI
            }
        } catch (ex: Exception) {
        }

        if (UUID.isEmpty()) {
            try {
                UUID = Build.SERIAL
                UUID_TYPE = UUIDType.UUID_TYPE_SERIAL_NUMBER
            } catch (ex: Exception) {
            }

            // Serials that are empty, "unknown" or contain a BAD_SERIAL_PATTERNS entry are cleared
            // so the ANDROID_ID step runs.
            if (UUID.isEmpty() || "unknown" == UUID || isBadSerial(UUID)) {
                UUID = ""
            }
        }

        if (UUID.isEmpty()) {
            UUID = Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)
            UUID_TYPE = UUIDType.UUID_TYPE_ANDROID_ID

            // The value is accepted only when it is non-blank, not just zeros and dashes, not the
            // emulator value, and exactly 16 characters long. It is then turned into a name-based
            // (MD5, version 3) UUID string.
            if (UUID.isNotEmpty() && !isBadDeviceId(UUID) && EMULATOR_ANDROID_ID != UUID && UUID.length == EMULATOR_ANDROID_ID.length) {
                UUID = java.util.UUID.nameUUIDFromBytes(UUID.toByteArray(Charset.defaultCharset())).toString()
            } else {
                UUID = ""
            }
        }

        if (UUID.isEmpty()) {
            // Final fallback; it cannot stay empty because SoftInstallationId.id either returns an
            // ID or throws.
            UUID = java.util.UUID.nameUUIDFromBytes(SoftInstallationId.id(context).toByteArray(Charset.defaultCharset())).toString()
            UUID_TYPE = UUIDType.UUID_TYPE_FILE
        }

        // Persisting here lets buildDeviceInfo restore the same UUID and type on the next start
        // without repeating the chain.
        SharedPreferenceManager.getInstance().UUID = UUID
        SharedPreferenceManager.getInstance().UUIDType = UUID_TYPE.value
    }

    /**
     * Reads or creates the installation ID through SoftInstallationId and mirrors it into
     * SharedPreferenceManager.
     */
    fun generateInstallID(c: Context) {
        val context = c.applicationContext

        INSTALLATION_ID = SoftInstallationId.id(context)
        SharedPreferenceManager.getInstance().installID = INSTALLATION_ID
    }

    /**
     * Deletes both stored copies and clears the cached sID before regenerating; without clearing
     * sID, id() would return the old cached value.
     */
    fun resetInstallID(context: Context) {
        val permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            val qNotchSDCardDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "qnotch")

            val extFile = File(qNotchSDCardDir, SoftInstallationId.INSTALLATION)
            if (extFile.exists()) {
                extFile.delete()
            }
        }

        val file = File(context.filesDir, SoftInstallationId.INSTALLATION)
        if (file.exists()) {
            file.delete()
        }

        SoftInstallationId.sID = null
        generateInstallID(context)
    }

    /**
     * An empty serial counts as bad; otherwise it is bad only if it contains one of the patterns
     * after lowercasing.
     */
    private fun isBadSerial(serial: String): Boolean {
        if (!TextUtils.isEmpty(serial)) {
            val serialLower = serial.toLowerCase()
            for (pattern in BAD_SERIAL_PATTERNS) {
                if (serialLower.contains(pattern)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    private fun isBadDeviceId(id: String): Boolean {
        // Trivial ID: nothing left after blanking out all zeros and dashes
        if (id.isEmpty()) {
            return true
        } else {
            // Example: "0000-0000" becomes all spaces, trims to empty and returns true, while
            // "00a0" keeps "a" and returns false.
            val changedId = id.replace('0', ' ').replace('-', ' ')
            return changedId.trim { it <= ' ' }.isEmpty()
        }
    }

    /**
     * Produces one installation ID per process, cached in sID and backed by the Q_INSTALLATION
     * file.
     */
    private object SoftInstallationId {
        val INSTALLATION = "Q_INSTALLATION"
        var sID: String? = null

        /**
         * Synchronized makes concurrent first calls create the file only once; the recursive call
         * re-enters the same monitor.
         */
        @Synchronized
        fun id(context: Context): String {
            if (sID == null) {
                try {
                    var file = File(context.filesDir, INSTALLATION)
                    // external storage
                    val permissionCheck = ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        val qNotchSDCardDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "qnotch")
                        if (!qNotchSDCardDir.exists()) {
                            qNotchSDCardDir.mkdirs()
                        }
                        val extFile = File(qNotchSDCardDir, INSTALLATION)
                        // If the internal file exists and the external one does not, the file is
                        // copied out. If both are missing, a new external file is written. An
                        // existing external file is read as it is.
                        if (file.exists() && !extFile.exists()) {
                            copyInstallationFile(file, extFile)
                        } else if (!extFile.exists()) {
                            writeInstallationFile(extFile)
                        }
                        sID = readInstallationFile(extFile)
                        // A stored value that fails the 32-hex check causes both files to be
                        // deleted; the recursive call then writes and reads a fresh ID.
                        if (sID != null && !isUUIDValid(sID!!)) {
                            sID = null
                            file.delete()
                            extFile.delete()
                            id(context)
                        }
                    } else {
                        if (!file.exists()) {
                            writeInstallationFile(file)
                        }
                        sID = readInstallationFile(file)
                        if (sID != null && !isUUIDValid(sID!!)) {
                            sID = null
                            file.delete()
                            id(context)
                        }
                    }
                } catch (e: Exception) {
                    // Any I/O or permission failure is rethrown unchecked, so callers never
                    // receive a null ID.
                    throw RuntimeException(e)
                }

            }

            return sID!!
        }

        private fun isUUIDValid(uuid: String): Boolean {
            // Accepts exactly 32 lowercase hex characters, such as a random UUID with its four
            // dashes removed.
            val pattern = Pattern.compile("^[a-f0-9]{32}$")
            val matcher = pattern.matcher(uuid)
            return matcher.find()
        }

        @Throws(IOException::class)
        private fun readInstallationFile(installation: File): String {
            val f = RandomAccessFile(installation, "r")
            try {
                // Reads the whole file, so any trailing bytes would make isUUIDValid reject the
                // result.
                val bytes = ByteArray(f.length().toInt())
                f.readFully(bytes)
                return String(bytes)
            } finally {
                f.close()
            }
        }

        @Throws(IOException::class)
        private fun writeInstallationFile(installation: File) {
            val out = FileOutputStream(installation)
            try {
                var id = java.util.UUID.randomUUID().toString().replace("-", "")
                // The MD5-based replacement is not re-checked here; id() validates whatever it
                // reads back from the file.
                if (!isUUIDValid(id)) {
                    id = System.currentTimeMillis().toString() + ((Math.random() * 1000f).toInt()).toString()
                    id = MD5Util.encode(id)
                }
                out.write(id.toByteArray())
            } finally {
                try {
                    out.close()
                } catch (e: IOException) {
                }

            }
        }

        @Throws(IOException::class)
        private fun copyInstallationFile(installation: File, ext_installation: File) {
            var read: Int
            var f: FileInputStream? = null
            var out: FileOutputStream? = null

            try {
                f = FileInputStream(installation)
                out = FileOutputStream(ext_installation)
                val buffer = ByteArray(1024)

                // read returns -1 at end of stream, which ends the loop; each chunk writes only
                // the bytes actually read.
                read = f.read(buffer)
                while (read > 0) {
                    out.write(buffer, 0, read)
                    read = f.read(buffer)
                }

                // Closing here reports errors from the normal path; the finally block closes again
                // and ignores any errors so the streams are released on failure.
                f.close()
                out.close()
            } finally {
                try {
                    f?.close()
                } catch (e: IOException) {
                }

                try {
                    out?.close()
                } catch (e: IOException) {
                }

            }
        }
    }

}
