/*
 * Bridges Android's GL thread to a native sonar client loaded from the "sonarapp" library.
 * onSurfaceCreated creates the native client, builds a font texture and reports readiness through
 * callback, then compiles six shader programs and hands each handle to native code. onDrawFrame
 * clears the screen and asks native code to redraw. Every native method takes the handle
 * clientPtrl, so those calls depend on onSurfaceCreated having run. setData passes incoming bytes
 * to native code, while sendSocketData and UserConfigMessage narrow char arrays to bytes and
 * forward the results to callback.
 */
package com.example.sonarapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.support.annotation.Keep;
import android.util.Log;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.util.RawResourceReader;
import app.util.ShaderProgramUtil;

@Keep
public class MyGLRenderer implements GLSurfaceView.Renderer {

    static {
        System.loadLibrary("sonarapp");
    }

    public interface RendererCallback{
        void onSurfaceReady();
        void onUserConfig(String deviceIp,String hostIp,boolean useNmea);
        void onSocketData(byte[] bytes,int length);
    }

    /**
     * Must be set before onSurfaceCreated, which calls it without a null check, as
     * UserConfigMessage also does; only sendSocketData tolerates null.
     */
    public RendererCallback callback;

    private final Context mActivityContext;
    /**
     * Native client handle returned by initSonarClient; it stays 0 until onSurfaceCreated runs.
     */
    public long clientPtrl = 0;
    /**
     * When false, setData drops incoming data instead of passing it to native code.
     */
    public boolean displayRealTimeData;
    public String path;
    public MyGLRenderer(final Context activityContext,String path) {
        mActivityContext = activityContext;
        displayRealTimeData=true;
        this.path = path;
    }


    public native long initSonarClient(String path);
    public native void setupGLProgram(long clientPtr,int type, int programValue);
    public native void setupFontInfo(long clientPtr,int textureID, int[] character_width, int characterHeight, int textureWidth, int textureHeight);
    public native void screenRefresh(long clientPtr);
    public native void changeSize(long clientPtr,int width, int height);
    public native void receiveData(long clientPtr,byte[] bytes, long length);
    public native void paletteColorChange(long clientPtr,int paletteID);
    public native void fireSonar(long clientPtr);
    public native void  updateSonarConfig(long clientPtr,short masterSlave, float gain, int rangePercent, boolean fullRange, short startRange, short endRange, float orientation, short Xpos, short Ypos);
    public native void destoryJni(long clientPtr);
    public native void viewFlipX(long clientPtr);
    public native void viewFlipY(long clientPtr);
    public native void startRecordLog(long clientPtr);
    public native void stopRecordLog(long clientPtr);
    public native long openLogFile(long clientPtr,String fileName);
    public native void setLogDirectory(long clientPtr,String dir);
    public native void writeUserConfig(long clientPtr,long sonarIP, long hostIP, boolean useNmea);
    public native void requestUserConfig(long clientPtr);
    public native void seekByFrame(long clientPtr, int frame);
    public native void readDataFromFile(long clientPtr);
    public native void readNextPkt(long clientPtr);


    public String getVertexShader(int resId)
    {
        return RawResourceReader.readRawResource(mActivityContext, resId);
    }

    public String getFragmentShader(int resId)
    {
        return RawResourceReader.readRawResource(mActivityContext, resId);
    }

    public String getIp(int addr) {
        return ((addr & 0xFF) + "." +
                ((addr >>>= 8) & 0xFF) + "." +
                ((addr >>>= 8) & 0xFF) + "." +
                ((addr >>>= 8) & 0xFF));
    }

    /**
     * The message must hold at least 28 chars; each char keeps only its low 8 bits and len is only
     * logged. Bytes [a,b,c,d] at offset 16 are read big-endian by byteArrayToInt and then printed
     * low byte first by getIp, giving "d.c.b.a"; offset 20 works the same way.
     */
    public void UserConfigMessage(char[] message,int len){
        Log.e("TAG1", "UserConfigMessage: "+len);
        byte[] bytes=new byte[message.length];
        for (int i=0;i<message.length;i++){
            bytes[i]=(byte)message[i];
        }
        byte[] addr1=new byte[4];
        System.arraycopy(bytes,0+16,addr1,0,4);
        int addr1Int=byteArrayToInt(addr1);
        String deviceIP=getIp(addr1Int);
        Log.e("TAG", "UserConfigMessage: "+deviceIP);

        byte[] addr2=new byte[4];
        System.arraycopy(bytes,0+20,addr2,0,4);
        int addr2Int=byteArrayToInt(addr2);
        String hostIp=getIp(addr2Int);
        Log.e("TAG", "UserConfigMessage: "+hostIp);

        byte[] addr3=new byte[4];
        System.arraycopy(bytes,0+24,addr3,0,4);
        // ByteBuffer reads big-endian by default, but only zero versus nonzero matters, so any
        // nonzero byte among 24 to 27 sets useNmea.
        ByteBuffer byteBuffer = ByteBuffer.wrap(addr3, 0, addr3.length);
        int nmeaInt = byteBuffer.getInt();
        boolean useNmeaBool=false;
        if (nmeaInt!=0){
            useNmeaBool=true;
        }
        callback.onUserConfig(deviceIP,hostIp,useNmeaBool);
    }


    /**
     * Right-aligns the input into four bytes: a shorter array gets zero high bytes, e.g.
     * {0x01,0x02} gives 258, and a longer array contributes only its last four bytes.
     */
    public int byteArrayToInt(byte[] b) {
        byte[] dst = new byte[4];
        int srcLength = b.length;
        for (int i = dst.length - 1, j = srcLength - 1; i >= 0; i--, j--) {
            if (j >= 0) {
                dst[i] = b[j];         //源数组的拷贝顺序是从低到高
            } else {
                dst[i] = 0;            //如果源数据长度小于4，则将高字节的内容设置为0
            }
        }
        return (dst[0] & 0xFF) << 24 | (dst[1] & 0xFF) << 16
                | (dst[2] & 0xFF) << 8 | (dst[3] & 0xFF) << 0;
    }


    /**
     * Returns the smallest power of two that is at least in, but never less than 2, because exp is
     * incremented before the first test: 300 gives 512, 512 gives 512, 1 gives 2.
     */
    private int Pow2Up(int in)
    {
        int exp=0;

        do
        {
            exp++;

        } while (in > Math.pow(2.0, exp));

        return (int)(Math.pow(2.0, exp));
    }

    /**
     * Each char is truncated to its low byte; length is forwarded unchanged and may differ from
     * the array size.
     */
    public void sendSocketData(char[] bytes,int length){
        byte[] bytes1 =new byte[bytes.length];
        for (int i=0;i<bytes.length;i++){
            byte b= (byte) bytes[i];
            bytes1[i]=b;
        }
        if (callback!=null){
            callback.onSocketData(bytes1,length);
        }
    }

    /**
     * initSonarClient must come before createTextBitmap, because setupFontTexture passes
     * clientPtrl to native code.
     */
    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {

        //创建JNI 识别符号
        clientPtrl=initSonarClient(path);


        createTextBitmap();

        //通知回调
        callback.onSurfaceReady();

        System.out.println(clientPtrl);

        // Set the background clear color to black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        //对这 6 shader 进行编译
        final int vertexResource[] = {R.raw.solid_v, R.raw.texture_v, R.raw.texture_v, R.raw.texture_v,
                R.raw.texture_v, R.raw.texture_v};
        final int fragmentResource[] = {R.raw.solid_f, R.raw.texture_f, R.raw.alpha,
                R.raw.palette, R.raw.luminance, R.raw.colourkey};

        // The loop index is the program type given to native code, pairing the two arrays by
        // position: 0 solid, 1 texture, 2 alpha, 3 palette, 4 luminance, 5 colourkey.
        for(int i = 0; i < 6; i++)
        {
            final String vShader = getVertexShader(vertexResource[i]);
            final String fShader = getFragmentShader(fragmentResource[i]);


            // Load in the vertex shader.
            final int vertexShaderHandle = ShaderProgramUtil.compileShader(GLES20.GL_VERTEX_SHADER, vShader);


            // Load in the fragment shader.
            final int fragmentShaderHandle = ShaderProgramUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fShader);

            // Create a program object and store the handle to it.
            final int programHandle = ShaderProgramUtil.linkProgram(vertexShaderHandle, fragmentShaderHandle, null);
            setupGLProgram(clientPtrl,i, programHandle);
        }
    }


    /**
     * Covers the 94 printable ASCII chars from space to '~'. The starting width is the width of
     * "[" plus each glyph's width and a 2-pixel gap. The fold loop then halves the width and
     * doubles the height, rounding both up to powers of two, until the width is at most twice the
     * height. For a total width of 1000 and a height of 19, it goes 512×64 and then 256×128, where
     * it stops. If the loop never runs, the sizes are not powers of two.
     */
    public void createTextBitmap(){

        Paint textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(16);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        //Measure the width of the as the initial width of the bitmap.
        int totalTextWidth =(int) textPaint.measureText("[", 0, 1);
        int characterHeight = (int)(textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
        int characterSizes[] = new int[94];
        //compute the texture size required to render all valid characters.
        for(int i =0; i < 94; i++)
        {
            characterSizes[i]	= (int)textPaint.measureText(Character.toString((char)(' ' + i)), 0, 1);
            totalTextWidth		+= characterSizes[i] + 2;	//Remember to leave a gap between each character.
        }


        int width		= totalTextWidth;
        int height	= characterHeight;

        //Fold the texture into rows with power-of-two sizes while it is much wider than high
        if( width > 0 && height > 0)
        {
            while( width > height * 2 )
            {
                width = Pow2Up( width/2 );
                height = Pow2Up( height*2 );
            }
        }

        final Bitmap textureBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
        final Canvas textureCanvas = new Canvas(textureBitmap);
        // drawText places text by its baseline, so shifting down 20 pixels keeps the first row's
        // glyphs from being clipped above y=0.
        textureCanvas.translate(0, 20);
        textureCanvas.drawColor(0x00000000);

        int startX = 0;
        int startY = 0;
        for(int i =0; i < 94; i++)
        {
            // A glyph that would pass the right edge starts a new row; the x position advances by
            // the glyph width only, without the 2-pixel gap counted during measuring.
            if(startX +characterSizes[i]> width) {
                startX = 0;
                startY+=characterHeight;
            }
            textureCanvas.drawText(Character.toString((char)(' ' + i)), startX, startY, textPaint);
            startX+=characterSizes[i];
        }

        setupFontTexture(textureBitmap, characterSizes,
        		characterHeight,
                textureBitmap.getWidth(), textureBitmap.getHeight());
    }


    /**
     * Uploads the bitmap as a single clamped 2D texture with an unpack alignment of 1, so rows of
     * any width upload correctly. The bitmap is recycled afterwards and must not be used again.
     * The texture id and glyph metrics are then passed to native code.
     */
    public void setupFontTexture(Bitmap bmp, int character_width[], int characterHeight, int textureWidth, int textureHeight)
    {

        // Generate Textures, if more needed, alter these numbers.
        int texturenames[] = new int[1];
        GLES20.glGenTextures(1, texturenames, 0);

        //Bind texture to texturename
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturenames[0]);

        // Set wrapping mode
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // Set filtering
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);

        // Load the bitmap into the bound texture.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
        bmp.recycle();
        Log.e("TAG---", "setupFontTexture: " );
        setupFontInfo(clientPtrl,texturenames[0],character_width,characterHeight,textureWidth,textureHeight);
    }



    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        // Set the OpenGL viewport to the same size as the surface.
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Native code does all the drawing; this method only clears to the black set in
     * onSurfaceCreated.
     */
    @Override
    public void onDrawFrame(GL10 glUnused) {
        // Redraw background color
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        //刷新
        screenRefresh(clientPtrl);
    }


    //接收到来的数据
    public void setData(byte[] bytes){
        System.out.println(bytes.length);
        // The length passed is always the full array length.
        if(displayRealTimeData) {
                receiveData(clientPtrl, bytes, bytes.length);
        }

    }
}
