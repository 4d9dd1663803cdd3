/*
 * Static analytics hooks called from the game: many only write to the log, while others send
 * HolaAnalysis events through AppActivity.context. Three static fields link calls that must come
 * in order. setStarTime must run before app_time. login_data1 stores the map that login_in_hall
 * sends later. goto_mall records the mall type that click_storeId reports.
 */
package com.valvinor.texas.zendesk.sdk;

import android.util.Log;

import com.hola.account.HolaLogin;
import com.hola.sdk.HolaAnalysis;
import com.valvinor.texas.SdkInterfaceImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;

public class OlaStatistics {

    /**
     * Formatted start timestamp, null until setStarTime runs; app_time parses it back.
     */
    private static String startTime;
    private static String endTime;

    /**
     * Starts as an empty map, so login_in_hall before any login_data1 sends an empty map.
     */
    private static Map<String, String> loginValues = new HashMap<String, String>();
    /**
     * Defaults to 3 and changes only when goto_mall gets a value from 0 to 4.
     */
    private static int mall_to_type = 3;



    /**
     * Sends the elapsed seconds since the last setStarTime. Both times pass through the same
     * format, so precision is whole seconds: start 10:00:00 and end 10:05:30 give 330000 ms, which
     * is 330.
     */
    public static void app_time() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date endDate = null;
        Date startDate = null;
        long apptime = 0;
        try {
            endTime = df.format(new Date());
            Log.e("ola_sdk", "endTime=" + endTime);
            endDate = df.parse(endTime);
            // If startTime was never set or cannot be parsed, the exception is caught and apptime
            // stays 0.
            startDate = df.parse(startTime);
            //毫秒ms
            long diff = endDate.getTime() - startDate.getTime();
            // Integer division truncates, so 1999 ms becomes 1.
            apptime = diff / 1000;
            Log.e("ola_sdk", "app_time---=" + apptime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so an event is still sent after a failure, with value 0.
        HolaAnalysis.log(AppActivity.context, "D02", "" + apptime);
        Log.e("ola_sdk", "app_time=" + apptime);

    }

    public static void setStarTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // Each call overwrites the start, so app_time measures from the most recent call.
        startTime = df.format(new Date());
        Log.e("ola_sdk", "startTime=" + startTime);
    }

    public static void new_player(int reward_coin) {
    }

    public static void oabout_20() {
        Log.e("ola_sdk", "oabout_20");

    }

    public static void	new_again(int reward_coin){
    }

    public static void login_data(int login_type,String account,String upid){
    }

    /**
     * Stores type, account and poketeid in loginValues for login_in_hall to send later; upid is only
     * logged.
     */
    public static void login_data1(int login_type,String account_str,String upid){

        Log.e("ola_sdk","login_data----"+login_type+"id="+account_str+"first="+upid);

        Map<String, String> value = new HashMap<String, String>();
        value.put("type", "" + login_type);
        value.put("account", account_str);
        // The uid comes from SdkInterfaceImpl.poketeid as it is when this runs, not when
        // login_in_hall sends the map.
        value.put("uid", SdkInterfaceImpl.poketeid);

        // Replaces the shared map with a new one instead of changing the old one.
        loginValues=value;
        HolaAnalysis.log(AppActivity.context, "D0I", ""+login_type);
        // Only type 1 starts a login (guest). Other types are stored and logged only.
        if(login_type==1){
            Log.e("ola_sdk","login_data----游客登陆");
            HolaLogin.guestLogin(AppActivity.context,ZendApplication.PRODUCT_ID);

        }


    }


    public static void login_ola_fb(int login_type,String account_str,String upid,String fb_token){
        Log.e("ola_sdk","login_data-login_ola_fb---facebookLogin--"+account_str);
        // Passes account_str and fb_token with the product ID set in ZendApplication.
        HolaLogin.facebookLogin(AppActivity.context,ZendApplication.PRODUCT_ID,account_str,fb_token);

    }

    public static void login_in_hall(){
        Log.e("ola_sdk","login_in_hall");

        // Sends whatever the last login_data1 stored, then asks SdkInterfaceImpl to load an ad.
        HolaAnalysis.log(AppActivity.context, "D0J", loginValues);
        SdkInterfaceImpl.valvinor_loadInterstitialRewardedVideoAd();
    }



    public static void room_type(String room_type){
       Log.e("ola_sdk","room_type==" +room_type);
    }

    public static void click_room(){
        Log.e("ola_sdk","click_room");


    }

    public static void start_ola_game(String room_type){
        Log.e("ola_sdk","start_ola_game");

    }

    public static void hall_click(int type){
        Log.e("ola_sdk","hall_click==" +type);


    }

    public static void jion_in_room( ){
        Log.e("ola_sdk","jion_in_room");

    }

    public static void chant_type_in_room(String type){
        Log.e("ola_sdk","chant_type_in_room"+type);


    }

    public static void chant_text_type_in_room(String type){
        Log.e("ola_sdk","chant_text_type_in_room"+type);
    }
    public static void more_game(String str){
        Log.e("ola_sdk","more_game"+str);
    }

    public static void game_type(int int_type){
        Log.e("ola_sdk","game_type");

        HolaAnalysis.log(AppActivity.context, "D0M");
    }

    public static void game_one(int tip){
        Log.e("ola","game_one");
    }

    public static void	goto_mall(int type){
        Log.e("ola_sdk","goto_mall"+type);
        // Types 0 to 4 each send their own digit and become mall_to_type. Any other value is only
        // written to the log and leaves the previous type in place.
        if(type==0) {
            HolaAnalysis.log(AppActivity.context, "D0A", "0");
            mall_to_type=0;
        }else if(type==1){
            HolaAnalysis.log(AppActivity.context, "D0A", "1");
            mall_to_type=1;

        }else if(type==2){
            HolaAnalysis.log(AppActivity.context, "D0A", "2");
            mall_to_type=2;
        } else if(type==3){
            HolaAnalysis.log(AppActivity.context, "D0A", "3");
            mall_to_type=3;
        }else if(type==4){
            HolaAnalysis.log(AppActivity.context, "D0A", "4");
            mall_to_type=4;
        }



    }
    public static void click_storeId() {
        Log.e("ola", "click_storeId－－－－－－－－－");
        // Reports the type from the last accepted goto_mall call, or 3 if there was none.
        HolaAnalysis.log(AppActivity.context, "D0B", ""+mall_to_type);
    }

    public static void paysucces( int level,int vip_level,int money,int cion,int pay_type){
        Log.e("ola","paysucces－－－－－－－－－");
        // Numbers become strings by concatenation. source is always "0", and itemid is read from
        // SdkInterfaceImpl.pay_sku at call time.
        Map<String, String> value = new HashMap<String, String>();
        value.put("source", "0");
        value.put("itemid", SdkInterfaceImpl.pay_sku);
        value.put("type",""+pay_type);
        value.put("money", ""+money);
        value.put("cion", ""+cion);
        value.put("level", ""+level);
        value.put("vip", ""+vip_level);
        HolaAnalysis.log(AppActivity.context, "D0C", value);
        Log.e("ola","paysucces－－－－－－－－－="+SdkInterfaceImpl.Ol_dataSignature);


    }

    public static void exit_game() {
    }

    public static void click_fb(){
        Log.e("ola","click_fb");
        HolaAnalysis.log(AppActivity.context, "D0E");

    }

    public static void inite_click(){
        Log.e("ola","inite_click");

        HolaAnalysis.log(AppActivity.context, "D0F");

    }
    public static void friend_into_game(String inviterId ,String facebookId ,String my_id){
        Log.e("ola","friend_into_game"+inviterId);
        // Each id goes into the map under its own key. A null argument goes in as a null value.
        Map<String, String> value = new HashMap<String, String>();
        value.put("inviter",inviterId);
        value.put("playerid", my_id);
        value.put("facebookid", facebookId);
        HolaAnalysis.log(AppActivity.context, "D0G", value);

    }
    public static void nework_close(){
        HolaAnalysis.log(AppActivity.context, "D0H");

    }


}
