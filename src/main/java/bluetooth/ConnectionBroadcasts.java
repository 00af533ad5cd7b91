/*
 * Announces changes in a controller's connection state as broadcast intents that carry the
 * controller id, address and name. A numeric code picks the action; the same intent is then sent
 * to the whole system and also inside the app through LocalBroadcastManager.
 */
package bluetooth;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class ConnectionBroadcasts {
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CONTROLLER_ID = "controllerId";
    private ConnectionBroadcasts(){
    }

    /**
     * @param controllerId  控制器标识
     */
    public static void sendConnectionBroadcast(Context context,int bdcType,int controllerId,String address, String name){
        Intent intent=new Intent();
        String action;
        // Codes 1 to 4 map to connected, disconnected, error and connecting. Any other code is
        // logged and nothing is sent.
        switch (bdcType){
            case 2:
                action= "com.solrira.controller.ACTION_DISCONNECTED";
                break;
            case 4:
                action= "com.solrira.controller.ACTION_CONNECTING";
                break;
            case 1:
                action= "com.solrira.controller.ACTION_CONNECTED";
                break;
            case 3:
                action= "com.solrira.controller.ACTION_ERROR";
                break;
            default:
                Log2.print("bdc type not exists:"+bdcType);
                return;
        }
        intent.setAction(action);
        intent.putExtra(ConnectionBroadcasts.EXTRA_CONTROLLER_ID,controllerId);
        intent.putExtra(ConnectionBroadcasts.EXTRA_ADDRESS, address);
        intent.putExtra(ConnectionBroadcasts.EXTRA_NAME, name);
        // The same intent goes out twice, so receivers registered either globally or with
        // LocalBroadcastManager both get it with the same action and extras.
        context.sendBroadcast(intent);
        // 同时发出本地广播
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        Log2.print("sendConnBdc: "+action+"  name:"+name+" addr:"+address);
    }
}
