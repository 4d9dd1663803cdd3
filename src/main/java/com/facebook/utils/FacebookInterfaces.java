/*
 * Connects a Cocos2d-x Lua game to the Facebook Android SDK for login, profile loading, link
 * sharing, app invites, game requests and a page Like button. One shared instance from
 * shareInterface holds the activity, the CallbackManager and the dialogs. initSDK must run first,
 * because it sets texActivity and callbackManager, which the login, share, invite and request
 * paths rely on. Login runs from login to the SDK onSuccess, then to loadSelfInfo's Graph "me"
 * request, then to loginSuccess; cancel, error or an empty profile go to loginFail instead. SDK
 * results become JSON strings that are passed to Lua handles on the GL thread through
 * runOnGLThread.
 */
package com.facebook.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.DeviceInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookInterfaces {

	/**
	 * Created in initSDK. The login, share, invite and game-request callbacks are all registered
	 * on it, and they fire only when activityResultHandler forwards onActivityResult.
	 */
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	/**
	 * Created in initSDK, or lazily in invite if it is still null.
	 */
	private AppInviteDialog appInviteDialog; 
	/**
	 * Set from the profile response in loadSelfInfo, so it stays null until a profile request has
	 * succeeded.
	 */
	private String id ;
	/**
	 * Static so that FacebookUserid can return it without the instance; loginSuccess sets it and
	 * logOut clears it.
	 */
	private static String userid;
	/**
	 * Lua handle saved by login and answered by loginFail and loginSuccess; each new login
	 * overwrites it, so only the latest caller gets the reply.
	 */
	private int loginFunc = 0 ;


    /**
     * Token from the last successful login; loadSelfInfo sends nothing while it is null, and
     * loadFriends falls back to the SDK's current token.
     */
    private AccessToken accessToken;

	/**
	 * Display size in pixels, filled by init_like_button and used to size and place the Like view.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private LikeView likeView;
	private GameRequestDialog requestDialog;

    /**
     * Activity given to initSDK; it is cast to Cocos2dxActivity to reach the GL thread, so it must
     * be one.
     */
    public static Activity texActivity;


	public FacebookInterfaces() {
		super();
	}

	/**
	 * Created on the first shareInterface call and reused afterwards, so every caller shares the
	 * same dialogs, token and handles.
	 */
	private static FacebookInterfaces mInstance = null;

	public static FacebookInterfaces shareInterface() {
		if (mInstance == null) {
			mInstance = new FacebookInterfaces();
		}

		return mInstance;
	}

	/**
	 * Places a hidden LikeView in its own LinearLayout on top of the activity content, or does
	 * nothing if the SDK is not initialized yet. On a 1920×1080 screen the view is 729×540 px, set
	 * 1200 px from the left and 388 px from the top (fractions 0.38, 0.5, 0.625 and 0.36,
	 * truncated by the int casts).
	 */
	public  void init_like_button(final Activity context){
		if(FacebookSdk.isInitialized()){
			DisplayMetrics dm = new DisplayMetrics();
	        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
	        screenWidth = dm.widthPixels;
	        screenHeight = dm.heightPixels;
	    
	        final LinearLayout  layout = new LinearLayout(context);
	        
	        likeView = new LikeView(context);
	        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        LinearLayout.LayoutParams likP = new LinearLayout.LayoutParams((int)(screenWidth*0.38f), (int)(screenHeight*0.5f));
	        likP.leftMargin = (int)(screenWidth*0.625f);
	        likP.topMargin = (int)(screenHeight*0.36f);
	        layout.addView(likeView,likP);
	        Log.e("process", "----"+likeView.getHeight());
	        // Starts hidden; showlike and hide_like only toggle visibility and the enabled state.
	        likeView.setVisibility(View.INVISIBLE);
	        likeView.setEnabled(true); 
	        likeView.setObjectIdAndType("https://www.facebook.com/examplepage", LikeView.ObjectType.PAGE);

			likeView.setOnErrorListener(new LikeView.OnErrorListener() {
			    @Override
			    public void onError(FacebookException error) {
			    	Log.e("process", "FacebookException");
			    }
			});
			context.addContentView(layout,p);
		}

	}

	/**
	 * Needs likeView from init_like_button; if the SDK was not initialized at that point, likeView
	 * is null and this call throws.
	 */
	public void showlike(){
		Log.e("process", "showlike");
		likeView.setVisibility(View.VISIBLE);
		likeView.setEnabled(true);
	}

	public void hide_like(){
		Log.e("process", "hide_like");
		likeView.setEnabled(false);
		likeView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Order matters: sdkInitialize must come before the CallbackManager and dialogs are created,
	 * and before init_like_button, which checks isInitialized.
	 */
	public void initSDK(final Activity context) {
		Log.e("process", "initSDK");
		texActivity = context;
        FacebookSdk.sdkInitialize(texActivity.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(context);
        appInviteDialog = new AppInviteDialog(context);
        Log.e("process", "appid=="+FacebookSdk.getApplicationId());
        Log.e("process", "initSDK22");
        init_like_button(context);

 
	}

	/**
	 * func is a Lua function handle. It is kept in loginFunc so that loginFail and loginSuccess can
	 * report to it later. Nothing happens if initSDK has not created callbackManager.
	 */
	public void login(int func) {
        // Stored before the null check, so the handle is remembered even when no login is started.
        this.loginFunc = func;
		if(callbackManager != null){
        	// A new callback is registered on every call; it fires only after
        	// activityResultHandler passes the login activity's result to callbackManager.
        	LoginManager.getInstance().registerCallback(callbackManager,
	                new FacebookCallback<LoginResult>() {
						@Override
						public void onSuccess(LoginResult loginResult) {
				            // Lua is not answered here, because the reply needs the id, name and
				            // picture that loadSelfInfo fetches next.
				            if (loginResult.getAccessToken() != null && !loginResult.getAccessToken().equals("")) {
				            	Log.e("process", "onSuccess="+loginResult.getAccessToken());
				            	accessToken = loginResult.getAccessToken();
								loadSelfInfo();
							}

						}

						@Override
						public void onCancel() {
							Log.e("process", "onCancel");
							loginFail();
						}

			            @Override
			            public void onError(FacebookException exception) {
			                Log.e("process", "onError="+exception.toString());
			            	loginFail();
			            }
			        });
	
	        LoginManager.getInstance().logInWithReadPermissions(texActivity,
					Arrays.asList("public_profile","user_friends","user_likes"));
	
		}

   
	}

	/**
	 * Sends {"success":"0"} to loginFunc on the GL thread; if building the JSON throws, it returns
	 * without calling Lua.
	 */
	private void loginFail() {
		((Cocos2dxActivity) texActivity).runOnGLThread(new Runnable() {

			@Override
			public void run() {
				JSONObject json = new JSONObject();
				try {
					json.put("success", "0");
				}catch (Exception e){
					Log.v("Error",e.getMessage());
					return;
				}

                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginFunc,json.toString());
			}
		});
	}

	/**
	 * Builds the success reply on the GL thread. A failing put is only logged, so Lua still
	 * receives the fields added before it; the full form is
	 * {"success":"1","openid":…,"nickname":…,"loginpf":…,"fb_tokey":…,"head_url":…}.
	 */
	private void loginSuccess(final FacebookUserInfo info, final String pictureUrl) {
        
		((Cocos2dxActivity) texActivity).runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				JSONObject json = new JSONObject();
                try {

                    // Set inside the Runnable, so FacebookUserid returns null until the GL thread
                    // has run it.
                    userid = info.fb_id;

					json.put("success", "1");
                    json.put("openid",info.fb_id);
                    json.put("nickname", info.fb_name);
                    json.put("loginpf", DeviceInfo.get_login_pf());
					// accessToken was set in the login onSuccess before the profile request was made.
					json.put("fb_tokey", accessToken.getToken());
					json.put("head_url", pictureUrl);

                    
                }catch(Exception e){
                    
                    Log.v("Error", e.getMessage());
                }

				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginFunc, json.toString());
			}
		});
	}

    /**
     * Static accessor for the id recorded by the last loginSuccess; null before login or after
     * logOut.
     */
    public static String FacebookUserid()
    {
        return userid;
    }

    /**
     * Sends an asynchronous Graph "me" request with the fields id, name, link and picture for the
     * stored token; its callback calls loginSuccess or loginFail. Nothing is sent while
     * accessToken is null.
     */
    public void loadSelfInfo() {
		Log.e("Facebook", "load selfinfo");
        if(accessToken != null){
        	GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
					public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.e("process","objectdata=" + object);
						Log.e("process","objectdata111=" + response.getJSONObject());

                        String pictureurl = "";
                        // A null object means the request returned no profile, so the user sees a
                        // toast and Lua gets the failure reply.
                        if (object == null) {
							Toast.makeText(AppActivity.context, "Login Fail", Toast.LENGTH_LONG).show();
							loginFail();
                        }else {
							FacebookUserInfo info = new FacebookUserInfo();
                            // A missing key throws, but the exception is only printed and
                            // loginSuccess still runs with the values read so far. Without
                            // "picture", head_url stays "".
                            try {
                                info.fb_id = object.getString("id");
                                id = object.getString("id");
                                info.fb_name = object.getString("name");
                                Log.e("process", "info.fb_id=" + info.fb_id);
                                Log.e("process", "info.fb_name=" + info.fb_name);
								Log.e("process", "info.url=" + object.getJSONObject("picture").getJSONObject("data").getString("url"));
								pictureurl =  object.getJSONObject("picture").getJSONObject("data").getString("url");
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }

                            loginSuccess(info,pictureurl);
						}
					}

                });
            Bundle parameters = new Bundle();
			// The picture field arrives nested, which is why the URL is read from
			// picture.data.url.
			parameters.putString("fields", "id,name,link,picture");
            request.setParameters(parameters);
            request.executeAsync();
        }
        
        if (id == null) {
			AlertDialog.Builder loginFailDialog = new AlertDialog.Builder(texActivity);  		
	        loginFailDialog.setTitle("point"); 
	        loginFailDialog.setMessage("Login fail ,Please check your network and login again");
			loginFailDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {		
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});

        }
    }
    
    /**
     * Fetches the friend list with id, name, link and picture; the result is only logged. If the
     * response has an error, it is logged and the method returns.
     */
    public void loadFriends(){
    	
    AccessToken token = this.accessToken;
    	if(this.accessToken == null){
    		token = AccessToken.getCurrentAccessToken();
    	}
    	Log.e("Facebook", "token===="+token);
    	GraphRequest request = GraphRequest.newMyFriendsRequest(
    			token,
        		new GraphRequest.GraphJSONArrayCallback() {
        			@Override
        			public void onCompleted(JSONArray objects, GraphResponse response) {
        				FacebookRequestError error = response.getError();
        				if (error != null) {
        					Log.i("Facebook", "load friends failed : " + error.getErrorMessage());
        					return;
        				}
        				Log.e("Facebook", "objects=000"+objects);
        				try {
							// With fewer than two entries, getJSONObject(1) throws and the
							// exception is only printed.
							Log.e("Facebook", "objects1111="+objects.getJSONObject(1).getString("picture"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
        			}

        		});
    		Log.e("Facebook", "request===="+request);
    		Bundle parameters = new Bundle();
    		parameters.putString("fields", "id,name,link,picture");
    		request.setParameters(parameters);
    		request.executeAsync();
    }



	/**
	 * Reads contentURL, contentTitle, imageURL and contentDescription from the JSON. A parse error
	 * or a missing key leaves the remaining values as "", and any empty value means no dialog and
	 * no callback. On success, function is called with "" and then released, so it is answered at
	 * most once.
	 */
	public void share(final String jsonShareInfo, final int function) {

		String contentURL = "";
		String contentTitle = "";
		String imageURL = "";
		String contentDescription = "";
		try {
			final JSONObject jsonInfo = new JSONObject(jsonShareInfo);
			contentURL = jsonInfo.getString("contentURL");
			contentTitle = jsonInfo.getString("contentTitle");
			imageURL = jsonInfo.getString("imageURL");
			contentDescription = jsonInfo.getString("contentDescription");
			Log.e("contentDescription", "contentDescription="+contentDescription);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(contentURL.equals("") || contentTitle.equals("") || imageURL.equals("") || contentDescription.equals("")){

		}else{
			if(shareDialog == null){
				shareDialog = new ShareDialog(texActivity);
			}
			// A callback is registered on each share; the success path reaches the GL thread
			// through AppActivity.context, not texActivity.
			shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
				 

				@Override
				public void onSuccess(Sharer.Result result) {
					((Cocos2dxActivity) AppActivity.context).runOnGLThread(new Runnable() {

						@Override
						public void run() {  
							  // Zero means no Lua handler; POST_FEED shares pass 0.
							  if (function != 0) {
								  Log.e("TAG", "SdkInterfaceImpl.function = "+ function);
								  Cocos2dxLuaJavaBridge.callLuaFunctionWithString(function,"");
								  Cocos2dxLuaJavaBridge.releaseLuaFunction(function);
							 }
						}});
				}
 
				@Override
				public void onCancel() {
					
				}

				@Override
				public void onError(FacebookException error) {
					
				}
		
		    });
			ShareLinkContent content = null;
			// If the dialog cannot show link content, nothing is displayed and no callback fires.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				content = new ShareLinkContent.Builder()
	                .setImageUrl(Uri.parse(imageURL))
	                .setContentTitle(contentTitle)
	                .setContentDescription(
	                        contentDescription)
	                .setContentUrl(Uri.parse(contentURL))
	                .build();
				shareDialog.show(content);
			}
		}
	}

	/**
	 * Needs non-empty contentURL and imageURL, used as the app link and preview image. Otherwise
	 * it does nothing. A success calls function with "" once and then releases it; cancel and
	 * error are only logged.
	 */
	public void invite(final  String jsondata,final int function) {
		if(appInviteDialog == null){
			appInviteDialog = new AppInviteDialog(texActivity);
		}
		
		String contentURL = "";
		String imageURL = "";
		try {
			final JSONObject jsonInfo = new JSONObject(jsondata);
			contentURL = jsonInfo.getString("contentURL");
			imageURL = jsonInfo.getString("imageURL");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if(contentURL.equals("") || imageURL.equals("")){
		}else{
			Log.e("TAG","FacebookCallback");
			FacebookCallback<AppInviteDialog.Result> appInviteCallback = new FacebookCallback<AppInviteDialog.Result>() {

				@Override
				public void onSuccess(final AppInviteDialog.Result result) {
					((Cocos2dxActivity) AppActivity.context).runOnGLThread(new Runnable() {

						@Override
						public void run() {  
							  if (function != 0) {
								  Log.e("TAG", "SdkInterfaceImpl.function = "+ function);
								  Cocos2dxLuaJavaBridge.callLuaFunctionWithString(function,"");
								  Cocos2dxLuaJavaBridge.releaseLuaFunction(function);
							 }
						}});
	               
	            }

	            @Override
	            public void onCancel() {
	            	  Log.d("TAG","Canceled");
	               
	            }

	            @Override
	            public void onError(FacebookException e) {
	            	  Log.d("TAG",String.format("Error: %s",e.toString()));

	               
	            }
	        };
			  appInviteDialog.registerCallback(callbackManager, appInviteCallback);
			  
		        if(AppInviteDialog.canShow()) 
		        {

		            AppInviteContent content = new AppInviteContent.Builder().setApplinkUrl(contentURL)
		                    .setPreviewImageUrl(imageURL)
		                    .build();

		            // Shown through the static AppInviteDialog.show on texActivity.
		            AppInviteDialog.show(texActivity, content);

		        }
		}
	
	}
	
	 /**
	  * Sends a GET for /me/invitable_friends with the SDK's current token and only logs the "data"
	  * array; a null response, an error response or any throw is ignored.
	  */
	 private void getInvitableFriends() {
		 GraphRequest request;
		 request = new GraphRequest(
				  AccessToken.getCurrentAccessToken(),
				  "/me/invitable_friends",
				  null, 
		          HttpMethod.GET, 
		          new GraphRequest.Callback() 
		          {
			             @Override
			        	   public void onCompleted(GraphResponse response) 
		                 {
		                     JSONArray invitableFriends;
							 
		                     if(response != null)
		                     {
		                         FacebookRequestError error = response.getError();

		                         if (error == null) 
		                         {
		                             try 
		                             {
		                                 invitableFriends = response.getJSONObject().optJSONArray("data");
		                             
		                                 Log.e("process", "JSONArray=="+invitableFriends);
		                             } 
		                             catch (Throwable t) 
		                             {

		                           	   
		                             }
		                        } 

		                     }
		                 } 
		          }); 
		    request.executeAsync();
	    }
	 /**
	  * Posts {"code":…,"friends_openid":…,"request_id":…} to the Lua callback on the GL thread.
	  * sendGameRequest uses code 0 for success, 1 for cancel and -1 for error.
	  */
	 public void sendFunccallBack(final int callback,final int code ,final String ids,final String request_id){
		 
			((Cocos2dxActivity) texActivity).runOnGLThread(new Runnable() {
							
						@Override
		                public void run() {

						JSONObject result = new JSONObject();
		                try {
							result.put("code",code);
							result.put("friends_openid",ids);
							result.put("request_id",request_id);
		                }catch (Exception e){
		                    Log.v("Error",e.getMessage());
		                }
                        Log.e("process", "request_id==="+result.toString());
		                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,result.toString());
		            }});
	 }
	 /**
	  * Posts {"code":n} on the GL thread. sendmessage uses 0 for success, 1 for cancel and 2 for
	  * error.
	  */
	 public void sendmessegeFunccallBack(final int callback,final int code){
		 
			((Cocos2dxActivity) texActivity).runOnGLThread(new Runnable() {
							
						@Override
		                public void run() {

					  
						JSONObject result = new JSONObject();
		                try {
							result.put("code",code);
		                }catch (Exception e){
		                    Log.v("Error",e.getMessage());
		                }
                        Log.e("process", "request_id==="+result.toString());
		                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,result.toString());
		            }});
	 }
	 /**
	  * Sends a game request with the message to exactly one recipient, the whole recipients
	  * string. A new dialog and callback are created on each call.
	  */
	 public  void sendmessage(String recipients,final int func,String message,String title){
		 requestDialog = new GameRequestDialog(texActivity);
		 requestDialog.registerCallback(callbackManager,
            new FacebookCallback<GameRequestDialog.Result>() {
                public void onCancel() {
					Log.e("Facebook", "onCancel");
					sendmessegeFunccallBack(func, 1);
                }

                public void onError(FacebookException error) {
                	Log.e("Facebook", "error=="+error);
                	sendmessegeFunccallBack(func, 2);
                }

                public void onSuccess(GameRequestDialog.Result result) {
                	Log.e("Facebook", "onSuccess"+result.getRequestId());
                	Log.e("Facebook", "onSuccess"+result.getRequestRecipients());
					sendmessegeFunccallBack(func, 0);
                }
        });

           
           ArrayList<String> recipientsData = new ArrayList<String>();
           recipientsData.add(recipients);
		
		
       GameRequestContent content = new GameRequestContent.Builder()
               .setMessage(message)
               .setRecipients(recipientsData)
               .build();
        		requestDialog.show(content);
	 
	 }

    /**
     * recipients must be a JSON object. Each of its length() values is read under the keys "id1"
     * to "idN": {"id1":"a","id2":"b"} gives ["a","b"]. Invalid JSON, or a missing key such as in
     * {"id1":"a","x":"b"}, returns silently with no dialog and no Lua reply.
     */
    public  void sendGameRequest(String recipients,final int func,String message,String title){

        Log.e("Facebook", "recipients==="+recipients);
        Log.e("Facebook", "message==="+message);
        GameRequestContent content = null;
		ArrayList<String> recipientsData = new ArrayList<String>();
		JSONObject friendid = null;
		try {
			friendid = new JSONObject(recipients);
		} catch (Throwable e1) {
			return;
		}
		Log.e("Facebook", "friendid.length()==="+friendid.length());
		Log.e("Facebook", "friendid.length()==="+friendid);
		// recipient ids are keyed "id1", "id2", ...
		for(int i = 0 ;i<friendid.length();i++){
			try {

				Log.e("Facebook", "friendid===id"+i+friendid.getString("id"+(i+1)));
				recipientsData.add(friendid.getString("id"+(i+1)));
			} catch (Throwable e) {
				Log.e("Facebook", "Throwable"+e);
				return;
			}
		}
                   
                   // This payload goes into the request as its JSON text through the string
                   // concatenation below.
                   JSONObject data = new JSONObject();
                   try {
					data.put("action","game_request");
					 data.put("game_key","xxxxx");
					 data.put("data","{}");
                   } catch (Throwable e) {
                	   return;
                   }

        GameRequestContent.Builder contentBuilder =
            new GameRequestContent.Builder()
                .setMessage(message)
                .setRecipients(recipientsData)
                .setData(""+data)
                .setTitle(title);

               content = contentBuilder.build();
               content.getObjectId();

		 requestDialog = new GameRequestDialog(texActivity);
		 requestDialog.registerCallback(callbackManager,
                new FacebookCallback<GameRequestDialog.Result>() {
                    public void onCancel() {
                        Log.e("Facebook", "onCancel");
                        sendFunccallBack(func,1,"","");
                    }

                    public void onError(FacebookException error) {
                    	Log.e("Facebook", "error=="+error.toString());
                    	sendFunccallBack(func,-1,"","");
                    }

                    public void onSuccess(GameRequestDialog.Result result) {
                    	Log.e("Facebook", "onSuccess"+result.getRequestId());
                    	Log.e("Facebook", "onSuccess"+result.getRequestRecipients());
                    	// Removes the brackets from the list's toString, so [111, 222] becomes
                    	// "111, 222" with the comma and space kept.
                    	String friendIds   =   result.getRequestRecipients().toString().replaceAll("\\]","").replaceAll("\\[","");
						sendFunccallBack(func,0,friendIds,result.getRequestId().toString());
                    }
            });
            requestDialog.show(content);

       
  
	 }



    /**
     * Must be called from the activity's onActivityResult so that callbacks registered on
     * callbackManager fire. Then an extra whose value is the like-dialog action, or any extra key
     * containing "com.facebook.platform", calls the global Lua like_callback_getReward with "00",
     * once for the first matching key.
     */
    public void activityResultHandler(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that every callback registered on callbackManager runs before the
        // extras are checked; a null callbackManager, meaning initSDK never ran, throws here.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.getExtras() != null)
        {
        	Set<String> keySet = data.getExtras().keySet();
        	if(keySet != null)
        	{
        		for(String key:keySet)
        		{
        			Log.e("process", "key="+key);
        			Log.e("process", "keydata="+data.getExtras().get(key));
        			// Both branches break, so only the first matching key calls
        			// like_callback_getReward.
        			if (data.getExtras().get(key).equals("com.facebook.platform.action.request.LIKE_DIALOG")) {
        				Log.e("process", "facebook--点赞");
        				((Cocos2dxActivity) AppActivity.context).runOnGLThread(new Runnable() {

							@Override
							public void run() {
						      Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("like_callback_getReward","00");
							}
						});
						break;
					}else if(key.contains("com.facebook.platform")){
						Log.e("process", "facebook--点赞88888");
                        ((Cocos2dxActivity) AppActivity.context).runOnGLThread(new Runnable() {
							
							@Override
							public void run() {
							 	Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("like_callback_getReward","00");
							}
						});
						break;
					}
        		}
        	}
        }
    }
    
    /**
     * Clears only the static userid and the SDK session; the instance's accessToken and id keep
     * their values.
     */
    public void logOut(){
        userid = null;
        
    	LoginManager.getInstance().logOut();
    }
    
}
