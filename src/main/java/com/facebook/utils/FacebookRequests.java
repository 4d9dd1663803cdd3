/*
 * Static entry points that put each Facebook request into a Message and post it to one Handler,
 * which calls the shared FacebookInterfaces instance. prepare must run first: it initializes the
 * SDK and creates the Handler, and any static sender called before it hits a null mHandler. arg1
 * carries the Lua handle, obj carries JSON text or a recipient, and the Bundle data carries invite
 * texts.
 */
package com.facebook.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.facebook.login.LoginManager;

import java.util.Arrays;

public class  FacebookRequests 
{
	/**
	 * Used by prepare for initSDK and by the publish-permission login.
	 */
	private Activity mActivity = null; 
	/**
	 * Static so the static senders can reach it; each prepare call replaces it.
	 */
	private static Handler mHandler = null;


	public FacebookRequests(Activity activity)
	{
		mActivity = activity;
	}
	
	public void prepare(){
		FacebookInterfaces.shareInterface().initSDK(mActivity);
		// The no-argument Handler binds to the calling thread's Looper, so prepare must run on a
		// thread that has one, and every Facebook call is made on that thread.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case FacebookRequestType.LOGIN:
					Log.e("FaceBook", "login");
					FacebookInterfaces.shareInterface().login(msg.arg1);
					break;
				case FacebookRequestType.LOGOUT:
					FacebookInterfaces.shareInterface().logOut();
					break;
				case FacebookRequestType.LOAD_SELF_INFO:
					FacebookInterfaces.shareInterface().loadSelfInfo();
					break;
				case FacebookRequestType.SHARE_LINKS:
					// obj must be non-null, or toString throws inside the Handler.
					String shareData = msg.obj.toString();
					FacebookInterfaces.shareInterface().share(shareData,msg.arg1);
					break;
				case FacebookRequestType.SEND_INVITED:
				    Log.e("TAG", "invite");
				    FacebookInterfaces.shareInterface().sendGameRequest(msg.obj.toString(),msg.arg1,msg.getData().getString("title"),msg.getData().getString("message"));
					break;

				case FacebookRequestType.SHOW_LIKE_BUTTON:
					FacebookInterfaces.shareInterface().showlike();
					break;

                case FacebookRequestType.HIDE_LIKE_BUTTON:
                	FacebookInterfaces.shareInterface().hide_like();
					break;

				case FacebookRequestType.POST_FEED:
					// The feed post is a link share: the same keys, with no Lua handle to answer.
					FacebookInterfaces.shareInterface().share(msg.obj.toString(), 0);
					break;

				case FacebookRequestType.AUTH_PUBLISH:
					LoginManager.getInstance().logInWithPublishPermissions(mActivity, Arrays.asList("publish_actions"));
					break;

				case FacebookRequestType.SEND_MESSAGE:
					// The texts come from static fields that sendMessegetoFriend sets just before
					// posting, so the values present when this message is handled are used.
					FacebookInterfaces.shareInterface().sendmessage(msg.obj.toString(),msg.arg1,messageTitle,messageText);
					break;

					default:
						break;
				}

			}
		};
	}

	/**
	 * func travels in arg1 and becomes loginFunc in FacebookInterfaces.login.
	 */
	public static void loginFB(int func)
	{
		Message msg = new Message();
		msg.what = FacebookRequestType.LOGIN;
        msg.arg1 = func;
		mHandler.sendMessage(msg);
	}

	public static void  loadSelfInfo() {

		Message msg = new Message();
		msg.what = FacebookRequestType.LOAD_SELF_INFO;
		mHandler.sendMessage(msg);
	}
	
	public static void showLikeButton() {

		Message msg = new Message();
		msg.what = FacebookRequestType.SHOW_LIKE_BUTTON;
		mHandler.sendMessage(msg);
	}
	
	public static void hideLikeButton(){
		Message msg = new Message();
		msg.what = FacebookRequestType.HIDE_LIKE_BUTTON;
		mHandler.sendMessage(msg);
	}
	
	/**
	 * data must be share JSON with the four keys that share reads; func is answered only on
	 * success.
	 */
	public static void shareLinks(String data, int func) {

		Message msg = new Message();
		msg.obj = data;
		msg.what = FacebookRequestType.SHARE_LINKS;
        msg.arg1 = func;
		mHandler.sendMessage(msg);
	}

    /**
     * The title and message travel in the Message's data, so each send keeps its own.
     */
    public static void sendInviteRequestWithParams(String inviteInfo, int func,String title,String message) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("title", title);
		data.putString("message", message);
		msg.setData(data);
		msg.what = FacebookRequestType.SEND_INVITED;
		msg.obj = inviteInfo;
        msg.arg1 = func;
		mHandler.sendMessage(msg);
	}
    /**
     * Filled by sendMessegetoFriend and read by the SEND_MESSAGE case; unlike the invite texts,
     * they are shared by every pending message.
     */
    private static String messageTitle;
	private static String messageText;
	private static void sendMessegetoFriend(String recipient, int func,String title,String message) {
	    messageTitle = title;
		messageText = message;

		Message msg = new Message();
		msg.what = FacebookRequestType.SEND_MESSAGE;
		msg.obj = recipient;
        msg.arg1 = func;
		mHandler.sendMessage(msg);
	}

	private static String previewImageUrl;
	private static String appLinkURL;

	/**
	 * feedParams is posted as the message object and shared like a link.
	 */
	public static void postFeedWigthParams(String feedParams) {

		Message msg = new Message();
		msg.what = FacebookRequestType.POST_FEED;
		msg.obj = feedParams;
		mHandler.sendMessage(msg);
	}

	/**
	 * Requests publish_actions through LoginManager; no callback is registered in this case.
	 */
	public static void authPublishPermission() {

		Message msg = new Message();
		msg.what = FacebookRequestType.AUTH_PUBLISH;
		mHandler.sendMessage(msg);
	}

	/**
	 * Clears userid and the SDK session once the Handler processes the message.
	 */
	public static void logoutFacebook()
	{
		Message msg = new Message();
		msg.what = FacebookRequestType.LOGOUT;
		mHandler.sendMessage(msg);
	}
}
