/*
 * Connects a MsgLayout to its child views. The constructor looks up each view by resource id
 * inside source, checks its type and stores it in the matching field of target. It also sets
 * debounced click listeners on the three close images and on the first card's right subtitle, and
 * these forward to target's handler methods. unbind reverses this, nulling every field and
 * detaching the four listeners, and may run only once. The three cards follow one pattern, with
 * suffixes _2 and _3 for the second and third.
 */
package com.evmedor.ifdive.homenew.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

/**
 * @title MsgLayout 的view绑定类
 */
public class MsgLayout_ViewBinding implements Unbinder
{
  /**
   * Cleared by unbind; null afterwards marks the binding as used up.
   */
  private MsgLayout target;

  /**
   * The clickable views are also kept here, because unbind nulls the target's fields before it
   * removes their listeners.
   */
  private View viewMsgTipCloseImg;

  private View viewMsgTipSubtitleRight;

  private View viewMsgTipCloseImg2;

  private View viewMsgTipCloseImg3;

  /**
   * Uses the layout itself as the root to search, which compiles because MsgLayout is a View.
   */
  @UiThread
  public MsgLayout_ViewBinding( MsgLayout target )
  {
    this( target , target );
  }

  @UiThread
  public MsgLayout_ViewBinding( final MsgLayout target , View source )
  {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source, and the type check throws likewise when the view has another class; the quoted
    // text only feeds that message.
    target.layout_msg = Utils.findRequiredViewAsType( source , R.id.layout_msg , "field 'layout_msg'" , MsgLayout.class );
    target.msg_tip_cl = Utils.findRequiredViewAsType( source , R.id.msg_tip_cl , "field 'msg_tip_cl'" , ConstraintLayout.class );
    target.msg_tip_img = Utils.findRequiredViewAsType( source , R.id.msg_tip_img , "field 'msg_tip_img'" , ImageView.class );
    // The description names both the field and the click method, so a missing view's error points
    // at either.
    view = Utils.findRequiredView( source , R.id.msg_tip_close_img , "field 'msg_tip_close_img' and method 'onClickmsg_tip_close_img'" );
    target.msg_tip_close_img = Utils.castView( view , R.id.msg_tip_close_img , "field 'msg_tip_close_img'" , ImageView.class );
    viewMsgTipCloseImg = view;
    // Debounced: a click arriving before the main thread clears the shared debounce flag is
    // ignored, so a fast double tap, or taps on two debounced views at once, reach a handler once.
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View v )
      {
        // The listener reaches the layout through the captured parameter, not the field, so it
        // stays callable until unbind removes it.
        target.onClickmsg_tip_close_img( v );
      }
    } );
    target.msg_tip_title = Utils.findRequiredViewAsType( source , R.id.msg_tip_title , "field 'msg_tip_title'" , TextView.class );
    target.msg_tip_subtitle_ll = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_ll , "field 'msg_tip_subtitle_ll'" , LinearLayout.class );
    target.msg_tip_subtitle_left = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_left , "field 'msg_tip_subtitle_left'" , TextView.class );
    // Only the first card's right subtitle is clickable; the second and third cards bind theirs as
    // plain fields.
    view = Utils.findRequiredView( source , R.id.msg_tip_subtitle_right , "field 'msg_tip_subtitle_right' and method 'onClickmsg_tip_subtitle_right'" );
    target.msg_tip_subtitle_right = Utils.castView( view , R.id.msg_tip_subtitle_right , "field 'msg_tip_subtitle_right'" , TextView.class );
    viewMsgTipSubtitleRight = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View v )
      {
        target.onClickmsg_tip_subtitle_right( v );
      }
    } );
    target.msg_tip_content = Utils.findRequiredViewAsType( source , R.id.msg_tip_content , "field 'msg_tip_content'" , TextView.class );
    // Second card: the same fields as the first with suffix _2, and a listener only on its close
    // image.
    target.msg_tip_cl_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_cl_2 , "field 'msg_tip_cl_2'" , ConstraintLayout.class );
    target.msg_tip_img_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_img_2 , "field 'msg_tip_img_2'" , ImageView.class );
    view = Utils.findRequiredView( source , R.id.msg_tip_close_img_2 , "field 'msg_tip_close_img_2' and method 'onClickmsg_tip_close_img_2'" );
    target.msg_tip_close_img_2 = Utils.castView( view , R.id.msg_tip_close_img_2 , "field 'msg_tip_close_img_2'" , ImageView.class );
    viewMsgTipCloseImg2 = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View v )
      {
        target.onClickmsg_tip_close_img_2( v );
      }
    } );
    target.msg_tip_title_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_title_2 , "field 'msg_tip_title_2'" , TextView.class );
    target.msg_tip_subtitle_ll_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_ll_2 , "field 'msg_tip_subtitle_ll_2'" , LinearLayout.class );
    target.msg_tip_subtitle_left_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_left_2 , "field 'msg_tip_subtitle_left_2'" , TextView.class );
    target.msg_tip_subtitle_right_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_right_2 , "field 'msg_tip_subtitle_right_2'" , TextView.class );
    target.msg_tip_content_2 = Utils.findRequiredViewAsType( source , R.id.msg_tip_content_2 , "field 'msg_tip_content_2'" , TextView.class );
    // Third card, mirroring the second with suffix _3.
    target.msg_tip_cl_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_cl_3 , "field 'msg_tip_cl_3'" , ConstraintLayout.class );
    target.msg_tip_img_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_img_3 , "field 'msg_tip_img_3'" , ImageView.class );
    view = Utils.findRequiredView( source , R.id.msg_tip_close_img_3 , "field 'msg_tip_close_img_3' and method 'onClickmsg_tip_close_img_3'" );
    target.msg_tip_close_img_3 = Utils.castView( view , R.id.msg_tip_close_img_3 , "field 'msg_tip_close_img_3'" , ImageView.class );
    viewMsgTipCloseImg3 = view;
    view.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View v )
      {
        target.onClickmsg_tip_close_img_3( v );
      }
    } );
    target.msg_tip_title_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_title_3 , "field 'msg_tip_title_3'" , TextView.class );
    target.msg_tip_subtitle_ll_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_ll_3 , "field 'msg_tip_subtitle_ll_3'" , LinearLayout.class );
    target.msg_tip_subtitle_left_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_left_3 , "field 'msg_tip_subtitle_left_3'" , TextView.class );
    target.msg_tip_subtitle_right_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_subtitle_right_3 , "field 'msg_tip_subtitle_right_3'" , TextView.class );
    target.msg_tip_content_3 = Utils.findRequiredViewAsType( source , R.id.msg_tip_content_3 , "field 'msg_tip_content_3'" , TextView.class );
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MsgLayout target = this.target;
    // A second call throws, since the first one nulled target.
    if( target == null )
      throw new IllegalStateException( "Bindings already cleared." );
    this.target = null;

    // Nulls every field set in the constructor, so target code must not touch them after unbind.
    target.layout_msg = null;
    target.msg_tip_cl = null;
    target.msg_tip_img = null;
    target.msg_tip_close_img = null;
    target.msg_tip_title = null;
    target.msg_tip_subtitle_ll = null;
    target.msg_tip_subtitle_left = null;
    target.msg_tip_subtitle_right = null;
    target.msg_tip_content = null;
    target.msg_tip_cl_2 = null;
    target.msg_tip_img_2 = null;
    target.msg_tip_close_img_2 = null;
    target.msg_tip_title_2 = null;
    target.msg_tip_subtitle_ll_2 = null;
    target.msg_tip_subtitle_left_2 = null;
    target.msg_tip_subtitle_right_2 = null;
    target.msg_tip_content_2 = null;
    target.msg_tip_cl_3 = null;
    target.msg_tip_img_3 = null;
    target.msg_tip_close_img_3 = null;
    target.msg_tip_title_3 = null;
    target.msg_tip_subtitle_ll_3 = null;
    target.msg_tip_subtitle_left_3 = null;
    target.msg_tip_subtitle_right_3 = null;
    target.msg_tip_content_3 = null;

    // Removing the listeners breaks the link from each clickable view back to target through its
    // anonymous listener.
    viewMsgTipCloseImg.setOnClickListener( null );
    viewMsgTipCloseImg = null;
    viewMsgTipSubtitleRight.setOnClickListener( null );
    viewMsgTipSubtitleRight = null;
    viewMsgTipCloseImg2.setOnClickListener( null );
    viewMsgTipCloseImg2 = null;
    viewMsgTipCloseImg3.setOnClickListener( null );
    viewMsgTipCloseImg3 = null;
  }
}
