/*
 * Declares the Retrofit endpoints the booking screens use: city and route lookup, seat hold,
 * offers, OTP, enquiries, lr status and account deletion. Every argument is sent as a query
 * parameter. Each method returns a Call that does nothing until the caller enqueues or executes
 * it.
 */
package com.fendadex.microid.coreapi;

import com.fendadex.microid.coreapi.model.*;
import com.fendadex.microid.coreapi.model.appliedofferresponse.*;
import com.google.gson.*;
import java.util.*;
import retrofit2.*;
import retrofit2.http.*;

public interface Api {
  @GET("api/cities") Call<List<City>> cities();

  @GET("api/routes") Call<List<Route>> routes(@Query("from") int from, @Query("to") int to, @Query("date") String date);

  /**
   * seats is one comma-joined string, e.g. "A1,A2". The JsonObject reply is read by field name in
   * AbsBookingInfoActivity.pay.
   */
  @POST("api/hold") Call<JsonObject> hold(@Query("routeId") int routeId,
      @Query("date") String date, @Query("seats") String seats, @Query("mobile") String mobile,
      @Query("agentId") int agentId, @Query("website") String website,
      @Query("gateway") String gateway);

  @GET("api/offers") Call<OfferData> offers(@Query("routeId") int routeId,
      @Query("date") String date, @Query("fare") double fare);

  @POST("api/offers/apply") Call<OfferResponse> applyOffer(@Query("couponId") String couponId,
      @Query("fare") double fare);

  @POST("api/otp") Call<JsonObject> otp(@Query("mobile") String mobile, @Query("code") String code);

  @POST("api/enquiry") Call<JsonObject> enquiry(@Query("type") String type,
      @Query("name") String name, @Query("mobile") String mobile,
      @Query("details") String details);

  @GET("api/lr") Call<JsonObject> lrStatus(@Query("number") String number);

  @POST Call<JsonObject> deleteAccount(@Url String url, @Query("mobile") String mobile);
}
