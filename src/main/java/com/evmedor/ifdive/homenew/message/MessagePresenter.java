/*
 * Holds the list of notices and keeps up to three of them drawn in numbered slots of a
 * MessageView. While a view is attached, MessageItem events from the EventBus are appended to
 * messages and drawn in the next free slot. A one-second daemon Timer posts countdownRunnable onto
 * the injected handler. Each tick lowers the countdown of shown items among the first three and
 * asks the view to hide a slot once one hits zero. removeMessageAt and removeExpiredMessage shrink
 * the list and redraw every slot from index 0.
 */
package com.evmedor.ifdive.homenew.message;

import android.os.Handler;

import com.evmedor.ifdive.EventMessage;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter  extends MvpBasePresenter<MessageView>
{
	private Timer timer = null;

	private EventBus eventBus;

	/**
	 * Index 0 maps to slot 1, 1 to slot 2 and 2 to slot 3; items from index 3 on stay unshown
	 * until a removal and redraw moves them up.
	 */
	public ArrayList<MessageItem> messages = new ArrayList<>();

	private Handler handler;

	@Inject
	public MessagePresenter( @Named(  "main" ) Handler handler , EventBus eventBus)
	{
		this.handler = handler;
		this.eventBus = eventBus;
	}

	// 每秒对前三条消息倒计时，优先级为 1000 的消息不倒计时
	private final Runnable countdownRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			// Drops further posts of this runnable still queued, so ticks that piled up while the
			// handler's thread was busy count as one.
			handler.removeCallbacks( this );
			if( isViewAttached() )
			{
				// Slots are checked third to first, and only items already drawn (handled) count
				// down.
				if(messages.size()>=3)
				{
					if(messages.get(2).isHandled()&&messages.get(2).getPriority()!=1000)
					{
						int countdown = messages.get(2).getCountdown() ;
						if(countdown!=-1)//-1 表示不会变的信息
						{
							// Example: countdown 2 turns to 1, then 0, and the next tick calls
							// hideThirdMessage; the item stays in messages, and while it is at 0
							// the hide call repeats every tick. Values below -1 match neither
							// branch.
							if(countdown>=1)
							{
								messages.get(2).setCountdown(countdown - 1);
							}
							else if(countdown==0){
								getView().hideThirdMessage();
							}
						}
					}

				}

				if(messages.size()>=2)
				{
                    if(messages.get(1).isHandled()&&messages.get(1).getPriority()!=1000)
                    {
                        int countdown = messages.get(1).getCountdown() ;
                        if(countdown!=-1)//-1 表示不会变的信息
                        {
                            if(countdown>=1)
                            {
                                messages.get(1).setCountdown(countdown - 1);
                            }
                            else if(countdown==0){
                                getView().hideSecondMessage();
                            }
                        }
                    }
                }
				if(messages.size()>=1)
				{
					if(messages.get(0).isHandled()&&messages.get(0).getPriority()!=1000)
					{
						int countdown = messages.get(0).getCountdown() ;
						if(countdown!=-1)//-1 表示不会变的信息
						{
							if(countdown>=1)
							{
								messages.get(0).setCountdown(countdown - 1);
							}
							else if(countdown==0){
								getView().hideFirstMessage();
							}
						}
					}
				}
			}
		}

	};

	/**
	 * Clears the view and shows the first up to three items in slots 1 to 3, passing each handled
	 * flag before setting it true, so the view learns whether the item was drawn before.
	 */
	private void refreshView(){
		getView().clearMessages();
		if(messages.size()>=3)
		{
			getView().showMessage( messages.get( 0 ).getPriority() , messages.get( 0 ).getText() , messages.get(
							0 ).getCountdown() , 1 , messages.get( 0 ).isHandled() );
			getView().showMessage( messages.get( 1 ).getPriority() , messages.get( 1 ).getText() , messages.get(
							1 ).getCountdown() , 2 , messages.get( 1 ).isHandled() );
			getView().showMessage( messages.get( 2 ).getPriority() , messages.get( 2 ).getText() , messages.get(
							2 ).getCountdown() , 3 , messages.get( 2 ).isHandled() );

			messages.get( 0 ).setHandled( true );
			messages.get( 1 ).setHandled( true );
			messages.get( 2 ).setHandled( true );
		}
		else if(messages.size()==2)
		{
			getView().showMessage( messages.get( 0 ).getPriority() , messages.get( 0 ).getText() , messages.get(
							0 ).getCountdown() , 1 , messages.get( 0 ).isHandled() );
			getView().showMessage( messages.get( 1 ).getPriority() , messages.get( 1 ).getText() , messages.get(
							1 ).getCountdown() , 2 , messages.get( 1 ).isHandled() );

			messages.get( 0 ).setHandled( true );
			messages.get( 1 ).setHandled( true );
		}
		else if(messages.size()==1)
		{
			getView().showMessage( messages.get( 0 ).getPriority() , messages.get( 0 ).getText() , messages.get(
							0 ).getCountdown() , 1 , messages.get( 0 ).isHandled() );

			messages.get( 0 ).setHandled( true );
		}
		else if(messages.size()==0)
		{
			getView().showEmptyState();
		}
	}
	/**
	 * An out-of-range position is swallowed and leaves the list unchanged.
	 */
	private synchronized void removeMessage(int position){
		try{
			messages.remove(position);
		}
		catch (IndexOutOfBoundsException e) {

		}
	}
	private void startTimer(){
		// Cancels an earlier timer so repeated attaches leave only one ticking.
		if(timer != null){
			timer.cancel();
		}
		// Daemon thread, so it does not keep the process alive; the first run is at once, then
		// every 1000 ms.
		timer = new Timer( true );
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				// 没有消息时不刷新
				if(messages.size() == 0)
				{
					return;
				}

				// This check runs on the timer thread; the countdown work is posted so that it
				// runs on the handler's thread.
				handler.post( countdownRunnable);
			}
		};
		timer.schedule( task , 0 , 1000 );
	}
	private void stopTimer(){
		if(timer != null){
			timer.cancel();
		}
	}
	/**
	 * Removes only the first priority-1000 item, since the loop breaks, then redraws: [4, 1000,
	 * 1000] becomes [4, 1000].
	 */
	public synchronized void removeExpiredMessage()
	{
		for(int i=0;i<messages.size();i++)
		{
			if(messages.get(i).getPriority() == 1000)
			{
				removeMessage(i);
				refreshView();
				break;
			}
		}
	}

	public void requestConnect()
	{
		eventBus.post(  new EventMessage<>("com.evmedor.ifdive.data.bluetooth.show.layout.handleconnect"));
	}
	/**
	 * An invalid position still clears and redraws the unchanged list.
	 */
	public synchronized void removeMessageAt(int position)
	{
		removeMessage(position);
		getView().clearMessages();
		if( messages.size()>=3 )
		{
			getView().showMessage( messages.get( 0 ).getPriority() , messages.get( 0 ).getText() , messages.get(
							0 ).getCountdown() , 1 , messages.get( 0 ).isHandled() );
			getView().showMessage( messages.get( 1 ).getPriority() , messages.get( 1 ).getText() , messages.get(
							1 ).getCountdown() , 2 , messages.get( 1 ).isHandled() );
			getView().showMessage( messages.get( 2 ).getPriority() , messages.get( 2 ).getText() , messages.get(
							2 ).getCountdown() , 3 , messages.get( 2 ).isHandled() );



			messages.get( 0 ).setHandled( true );
			messages.get( 1 ).setHandled( true );
			messages.get( 2 ).setHandled( true );
		}
		else if( messages.size()==2 )
		{
			getView().showMessage( messages.get( 0 ).getPriority() , messages.get( 0 ).getText() , messages.get(
							0 ).getCountdown() , 1 , messages.get( 0 ).isHandled() );
			getView().showMessage( messages.get( 1 ).getPriority() , messages.get( 1 ).getText() , messages.get(
							1 ).getCountdown() , 2 , messages.get( 1 ).isHandled() );

			messages.get( 0 ).setHandled( true );
			messages.get( 1 ).setHandled( true );
		}
		else if( messages.size()==1 )
		{
			getView().showMessage( messages.get( 0 ).getPriority() , messages.get( 0 ).getText() , messages.get(
							0 ).getCountdown() , 1 , messages.get( 0 ).isHandled() );

			messages.get( 0 ).setHandled( true );
		}
		else if(messages.size()==0)
		{
			getView().showEmptyState();
		}
	}

	@Override
	public void attachView(MessageView view)
	{
		super.attachView(view);
		// Registered after super.attachView, so events delivered from here on see isViewAttached
		// true.
		eventBus.register( this );
		startTimer();
	}

	@Override
	public void detachView(boolean active)
	{
		super.detachView( active );
		// Kept items survive detach, but attachView does not redraw them.
		eventBus.unregister( this );
		stopTimer();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageItem message)
	{
		// Events with no view attached are dropped, not stored. With two items listed, a new one
		// goes to slot 3; with three or more it is only appended.
		if(isViewAttached())
		{
			if(messages.size()==0)
			{
				getView().showMessage( message.getPriority() , message.getText() , message.getCountdown() , 1 , message.isHandled() );
				message.setHandled( true );
			}
			else if(messages.size()==1)
			{
				getView().showMessage( message.getPriority() , message.getText() , message.getCountdown() , 2 , message.isHandled() );

				message.setHandled( true );
			}
			else if(messages.size()==2)
			{
				getView().showMessage( message.getPriority() , message.getText() , message.getCountdown() , 3 , message.isHandled() );
				message.setHandled( true );
			}

			messages.add( message );
		}
	}
}
