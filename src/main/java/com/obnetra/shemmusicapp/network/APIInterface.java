package com.obnetra.shemmusicapp.network;

import com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite.AddAndRemoveAlbumToFavoriteRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovealbumtofavourite.AddAndRemoveAlbumToFavoriteResponseParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite.AddAndRemoveSongToFavoriteRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addandremovesongtofavourite.AddAndRemoveSongToFavoriteResponseParser;
import com.obnetra.shemmusicapp.data.model.api.addsongtoplaylist.AddSongToPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.addsongtoplaylist.AddSongToPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.commonparsers.CommonRequestParser;
import com.obnetra.shemmusicapp.data.model.api.createuserplaylist.CreateUserPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.deleteplaylist.DeletePlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.deleteplaylist.DeletePlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.eventsongtrackingsave.EventPlaySongTrackingRequestParser;
import com.obnetra.shemmusicapp.data.model.api.eventsongtrackingsave.EventPlaySongTrackingResponseParser;
import com.obnetra.shemmusicapp.data.model.api.forgotpassword.ForgotPasswordRequestParser;
import com.obnetra.shemmusicapp.data.model.api.forgotpassword.ForgotPasswordResponseParser;
import com.obnetra.shemmusicapp.data.model.api.forgotusername.ForgotUserNameRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.forgotusername.ForgotUserNameResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getallcategory.GetAllCategoryResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getapiversionmeta.GetApiVersionMetaRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getapiversionmeta.GetApiVersionMetaResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getheadermenu.GetHeaderMenuResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getlanguage.GetLanguageResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.GetProfileDataRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getprofiledata.GetProfileDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.GetSearchDataRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getsearchdata.GetSearchDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataRequsetParserExclusvie;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getslugdata.GetSlugDataResponseParserExclusvie;
import com.obnetra.shemmusicapp.data.model.api.getsongsfromqueue.GetSongsFromQueueRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getsongsfromqueue.GetSongsFromQueueResponseParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.GetUserPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.getuserplaylist.GetUserPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisterUserResponseParser;
import com.obnetra.shemmusicapp.data.model.api.registeruser.RegisteruserRequsetParser;
import com.obnetra.shemmusicapp.data.model.api.removesongfromplaylist.RemoveSongFromPlayListRequestParser;
import com.obnetra.shemmusicapp.data.model.api.removesongfromplaylist.RemoveSongFromPlayListResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topbanners.TopBannersResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topcharts.GetTopChartsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.topsongs.TopSongsResponseParser;
import com.obnetra.shemmusicapp.data.model.api.validateuser.ValidateUserRequestParser;
import com.obnetra.shemmusicapp.data.model.api.validateuser.ValidateUserResponseParser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * This method to get full header menu
     */
    @POST("home/headermenu")
    Call<GetHeaderMenuResponseParser> getAllMenu();

    /**
     * This method used to validate user
     */
    @POST("common/user/validateuser")
    Call<ValidateUserResponseParser> validateuser(@Body ValidateUserRequestParser requestParserObject);

    /**
     * This method used to register user
     */
    @POST("common/user/registeruser")
    Call<RegisterUserResponseParser> registerUser(@Body RegisteruserRequsetParser requsetParserObject);

    /**
     * This method used to forgot username
     */
    @POST("common/user/forgotusername")
    Call<ForgotUserNameResponseParser> forgotUserName(@Body ForgotUserNameRequsetParser requsetParserObject);

    /**
     * This method used to forgot password
     */
    @POST("common/user/forgotpassword")
    Call<ForgotPasswordResponseParser> forgotpassword(@Body ForgotPasswordRequestParser user);


    /**
     * This method used to get api version
     */
    @POST("common/getapiversionmeta")
    Call<GetApiVersionMetaResponseParser> getApiVersionMeta(@Body GetApiVersionMetaRequestParser requestParserObject);

    /**
     * This method used to get all category
     */
    @POST("home/getallcategory")
    Call<GetAllCategoryResponseParser> getAllCategory(@Body CommonRequestParser user);

    /**
     * This method used to get all language
     */
    @POST("common/master/language")
    Call<GetLanguageResponseParser> getLanguage();

    /**
     * This method used to get data of slug
     */
    @POST("inner/music/getslugdata")
    Call<GetSlugDataResponseParser> getSlugData(@Body GetSlugDataRequsetParser requsetParser);

    /**
     * This method used to get exclusive details data
     */
    @POST("inner/music/getslugdata")
    Call<GetSlugDataResponseParserExclusvie> getSlugDataExclusive(@Body GetSlugDataRequsetParserExclusvie requsetParser);

    /**
     * This method used to get list of top banners details data
     */
    @POST("home/topbanners")
    Call<TopBannersResponseParser> getTopBanners(@Body CommonRequestParser user);

    /**
     * This method used to get list of top  charts details data
     */
    @POST("home/topcharts")
    Call<GetTopChartsResponseParser> getTopCharts();

    /**
     * This method used to get list of top songs details data
     */
    @POST("home/topsongs")
    Call<TopSongsResponseParser> getTopSongs();

    /**
     * This method used to get search details data
     */
    @POST("header/search/data")
    Call<GetSearchDataResponseParser> getSearchData(@Body GetSearchDataRequestParser requestParserObject);

    /**
     * This method used to save the song play tracking data
     */
    @POST("common/songactivity/save")
    Call<EventPlaySongTrackingResponseParser> postSongTrackingData(@Body EventPlaySongTrackingRequestParser eventPlaySongTrackingRequestParser);

    /**
     * This method used to get the add song to favourite api details
     */
    @POST("common/user/addsongtofavourite")
    Call<AddAndRemoveSongToFavoriteResponseParser> addSongToFavourite(@Body AddAndRemoveSongToFavoriteRequestParser addAndRemoveSongToFavoriteRequestParser);

    /**
     * This method used to get the add album to favourite api details
     */
    @POST("common/user/addalbumtofavourite")
    Call<AddAndRemoveAlbumToFavoriteResponseParser> addAlbumToFavourite(@Body AddAndRemoveAlbumToFavoriteRequestParser addAndRemoveAlbumToFavoriteRequestParser);

    /**
     * This method used to get the remove song From favourite api details
     */
    @POST("common/user/removeSongFromFavourite")
    Call<AddAndRemoveSongToFavoriteResponseParser> removeSongFromFavourite(@Body AddAndRemoveSongToFavoriteRequestParser addAndRemoveSongToFavoriteRequestParser);

    /**
     * This method used to get the remove album From favourite api details
     */
    @POST("common/user/removealbumfromavourite")
    Call<AddAndRemoveAlbumToFavoriteResponseParser> removeAlbumFromFavourite(@Body AddAndRemoveAlbumToFavoriteRequestParser addAndRemoveAlbumToFavoriteRequestParser);

    /**
     * This method used to get the PlayList user api details
     */
    @POST("common/user/getuserlist")
    Call<GetUserPlayListResponseParser> getUserPlayList(@Body GetUserPlayListRequestParser getUserPlayListRequestParser);


    /**
     * This method used to get the create PlayList  api details
     */
    @POST("common/user/createuserplaylist")
    Call<GetUserPlayListResponseParser> createUserPlayList(@Body CreateUserPlayListRequestParser createUserPlayListRequestParser);

    /**
     * This method used to get the delete PlayList  api details
     */
    @POST("common/user/deleteplaylist")
    Call<DeletePlayListResponseParser> deletePlayList(@Body DeletePlayListRequestParser deletePlayListRequestParser);

    /**
     * This method used to get the add Song To PlayList api details
     */
    @POST("common/user/addsongtoplaylist")
    Call<AddSongToPlayListResponseParser> addSongToPlayList(@Body AddSongToPlayListRequestParser addSongToPlayListRequestParser);



    /**
     * This method used to get the remove Song From playlist api details
     */

    @POST("common/user/removesongfromplaylist")
    Call<RemoveSongFromPlayListResponseParser> removeSongFromPlayList(@Body RemoveSongFromPlayListRequestParser removeSongFromPlayListRequestParser);

    /**
     * This method used to get the  get profile details api details
     */

    @POST("common/user/getprofiledata")
    Call<GetProfileDataResponseParser> getprofiledata(@Body GetProfileDataRequestParser getProfileDataRequestParser);



    /**
     * This method used to get the  get songs from queue
     */

    @POST("common/user/getqueue")
    Call<GetSongsFromQueueResponseParser> getsongsfromqueue(@Body GetSongsFromQueueRequestParser getSongsFromQueueRequestParser);
}
