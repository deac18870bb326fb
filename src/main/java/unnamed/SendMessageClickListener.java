/*
 * On click, tells the MySendMessage send listener to send and then hides the soft keyboard from
 * the input's window; with no listener set the click does nothing, keyboard included.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
  private MySendMessage sendMessage;

  public SendMessageClickListener(MySendMessage sendMessage) {
    this.sendMessage = sendMessage;
  }

  public final void onClick(View view) {
    if (MySendMessage.getOnSendListener(sendMessage) != null) {
      MySendMessage.getOnSendListener(sendMessage).onSend();
      MySendMessage.getInputManager(sendMessage).hideSoftInputFromWindow(
        MySendMessage.getInput(sendMessage).getWindowToken(), 0);
    }
  }
}
