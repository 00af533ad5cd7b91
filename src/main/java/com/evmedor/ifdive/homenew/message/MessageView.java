/*
 * Screen side of the message area: three numbered slots, an empty state and per-slot hiding.
 */
package com.evmedor.ifdive.homenew.message;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MessageView  extends MvpView
{
	void clearMessages();
	void showEmptyState();
	void showMessage(int priority, String ticker, int value, int type, boolean at_first);
	void hideFirstMessage();
	void hideSecondMessage();
	void hideThirdMessage();
}
