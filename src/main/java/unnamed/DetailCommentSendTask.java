/*
 * Worker body for a comment submit. It checks whether the input still holds the reply prefix,
 * sends the text through ApiClient.submitMessage, and posts InputResetTask or
 * DetailCommentFailedTask to the page's handler so that view changes run there.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * Sends the input text with the current reply ids and posts the outcome to the view's handler.
 */
final class DetailCommentSendTask implements Runnable
{
	final DetailCommentSendClickListener owner;
	
	DetailCommentSendTask(DetailCommentSendClickListener owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public final void run() 
	{
		try
		{
			// Clear the reply target once its prefix is no longer in the input text
			if ((WeShopDetailPageView.getReplyPrefix(this.owner.view) == null) 
	              || (WeShopDetailPageView.getInputText(this.owner.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.owner.view)) == -1))
	        {
				// Example: with prefix @name: and text "@name: hi", indexOf finds the prefix and
				// the reply ids stay. With the text "hi" alone, or with no prefix stored, both ids
				// are set to 0.
				WeShopDetailPageView.setReplyId(this.owner.view, 0L);
				WeShopDetailPageView.setReplyUserId(this.owner.view, 0L);
	        }
		
			// The reply ids are read after the reset above, so removing the prefix from the text
			// sends 0 for both.
			CommentPostResult result = ApiClient.submitMessage(WeShopDetailPageView.getBaseActivity(this.owner.view), 
					WeShopDetailPageView.getDetailId(this.owner.view), 
					WeShopDetailPageView.getInputText(this.owner.view).getText().toString(), 
					WeShopDetailPageView.getReplyId(this.owner.view), 
					WeShopDetailPageView.getReplyUserId(this.owner.view), 
					WeShopDetailPageView.getDetailResult(this.owner.view).target.id, "", "");
			
	        // The submit reads target.id from the page's detail result, so that result must
	        // already be loaded; otherwise the exception path below runs.
	        if (result.status.success) 
	        {
	        	WeShopDetailPageView.getHandler(this.owner.view).post(new InputResetTask(this, result));
	        } 
	        else 
	        {
	        	WeShopDetailPageView.getHandler(this.owner.view).post(new DetailCommentFailedTask(this, result));
	        }
	        
	        // Both outcomes are handled on the handler's thread. The dialog is dismissed here
	        // whether or not the submit succeeded.
	        WeShopDetailPageView.getLoadingDialog(this.owner.view).dismiss();
		} 
		catch (Exception e)
		{
			// On an exception nothing is posted to the handler, so the input keeps its text and
			// only the loading dialog closes.
			e.printStackTrace();
			WeShopDetailPageView.getLoadingDialog(this.owner.view).dismiss();
		}
	}
}
