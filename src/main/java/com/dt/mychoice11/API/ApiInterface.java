/*
 * Declares a Retrofit service interface in which each method binds one relative backend path to a
 * typed Call whose response body is converted into one of the imported Pojo classes. Most methods
 * take a token string that is sent as the Authorization header, while getmainbanner, STATS_GET_SET
 * and getFAQ send none. Many endpoints come in pairs: a plain path and an overfantasy/ prefixed
 * path, and the prefixed one often adds an overId query. No request is made until a caller gets an
 * implementation from a Retrofit instance and executes or enqueues the returned Call, and each
 * Call can run only once.
 */
package com.dt.mychoice11.API;

import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.RaiseTicketRequest;
import com.dt.mychoice11.Pojo.FAQGetSet;
import com.dt.mychoice11.Pojo.GetOffers;
import com.dt.mychoice11.Pojo.JoinedMatches;
import com.dt.mychoice11.Pojo.LeaderboardGetSet;
import com.dt.mychoice11.Pojo.LiveLeaderboardGetSet;
import com.dt.mychoice11.Pojo.MegaWinnersGetSet;
import com.dt.mychoice11.Pojo.NotificationGetSet;
import com.dt.mychoice11.Pojo.Overs.OversGetSet;
import com.dt.mychoice11.Pojo.PlayerStatsGetSet;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.RaiseTicketGetSet;
import com.dt.mychoice11.Pojo.ReferralsGetSet;
import com.dt.mychoice11.Pojo.Scoreboard.ScoreboardGetSet;
import com.dt.mychoice11.Pojo.StatsGetSet;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.Pojo.TransactionGetSet;
import com.dt.mychoice11.Pojo.UpcomingMatches;
import com.dt.mychoice11.Pojo.ViewAllTicketsGetSet;
import com.dt.mychoice11.Pojo.ViewTicketGetSet;
import com.dt.mychoice11.Pojo.bannersGetSet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds a proxy from these annotations, and because the paths have no leading slash they
 * resolve against the path of the base URL rather than its host root.
 */
public interface ApiInterface {

    /**
     * The RaiseTicketRequest body is serialized by the converter the Retrofit instance was built with.
     */
    @POST("raiseTicket")
    Call<RaiseTicketGetSet> getRaiseTickets(@Header("Authorization") String token, @Body RaiseTicketRequest data);

    @GET("viewalltickets")
    Call<ViewAllTicketsGetSet> getAllTickets(@Header("Authorization") String token);

    /**
     * The ticket id travels as a query parameter, so an id of 42 yields viewticket?id=42; Retrofit
     * drops a query parameter whose value is null.
     */
    @GET("viewticket")
    Call<ViewTicketGetSet> getTicket(@Header("Authorization") String token,
                                     @Query("id") String id);

    @GET("getoffers")
    Call<GetOffers> getOffers(@Header("Authorization") String token);

    @GET("getnotification")
    Call<NotificationGetSet> getNotification(@Header("Authorization") String token);

    /**
     * The live, upcoming and completed lists, in both the plain and overfantasy variants, all
     * decode into the same JoinedMatches type, so callers can share one parsing path.
     */
    @GET("overfantasy/livematches")
    Call<JoinedMatches> JoinedMatches_live_overs(@Header("Authorization") String token);

    @GET("livematches")
    Call<JoinedMatches> JoinedMatches_live(@Header("Authorization") String token);

    @GET("overfantasy/newjoinedmatches")
    Call<JoinedMatches> JoinedMatches_upcoming_overs(@Header("Authorization") String token);

    @GET("newjoinedmatches")
    Call<JoinedMatches> JoinedMatches_upcoming(@Header("Authorization") String token);

    @GET("overfantasy/allCompletedMatches")
    Call<JoinedMatches> JoinedMatches_completed_overs(@Header("Authorization") String token);

    @GET("all-completed-matches")
    Call<JoinedMatches> JoinedMatches_completed(@Header("Authorization") String token);

    @GET("overfantasy/getMatchList")
    Call<UpcomingMatches> getMatches_quick(@Header("Authorization") String token);

    @GET("getmatchlist")
    Call<UpcomingMatches> getMatches(@Header("Authorization") String token);

    /**
     * Both queries are appended in declaration order, for example
     * overfantasy/getAllOverContest?matchkey=M1&overId=3, while the plain getContests sends only
     * matchkey.
     */
    @GET("overfantasy/getAllOverContest")
    Call<ChallengesGetSet> getContests_overs(@Header("Authorization") String token,
                                             @Query("matchkey") String matchKey,
                                             @Query("overId") String overId);

    @GET("getAllNewContests")
    Call<ChallengesGetSet> getContests(@Header("Authorization") String token,
                                       @Query("matchkey") String matchKey);

    @GET("overfantasy/myoverjoinedcontests")
    Call<ChallengesGetSet> myjoinedcontests_overs(@Header("Authorization") String token,
                                                  @Query("matchkey") String matchKey,
                                                  @Query("overId") String overId);

    @GET("myjoinedcontests")
    Call<ChallengesGetSet> myjoinedcontests(@Header("Authorization") String token,
                                            @Query("matchkey") String matchKey);

    /**
     * The {matchkey} segment is replaced by the argument and URL-encoded by default, so a value
     * containing a slash is sent as %2F instead of adding a path level.
     */
    @GET("overfantasy/getallplayers/{matchkey}")
    Call<PlayersGetSet> getPlayers_overs(@Header("Authorization") String token,
                                         @Path("matchkey") String matchKey);

    /**
     * Both over lists take the same path-style matchkey and decode into OversGetSet, differing
     * only in which server path is called.
     */
    @GET("overfantasy/getJoinedMatchOvers/{matchkey}")
    Call<OversGetSet> getOvers_joined(@Header("Authorization") String token,
                                      @Path("matchkey") String matchKey);

    @GET("overfantasy/getMatchOverList/{matchkey}")
    Call<OversGetSet> getOvers(@Header("Authorization") String token,
                               @Path("matchkey") String matchKey);

    @GET("getallplayers/{matchkey}")
    Call<PlayersGetSet> getPlayers(@Header("Authorization") String token,
                                   @Path("matchkey") String matchKey);

    @POST("getReferDetails")
    Call<ReferralsGetSet> getReferrals(@Header("Authorization") String token);

    /**
     * The type string is forwarded unchanged as a query value; this interface places no
     * restriction on which values are accepted.
     */
    @GET("mytransactions")
    Call<TransactionGetSet> getTransaction(@Header("Authorization") String token,
                                           @Query("type") String type);

    /**
     * The int is written as its decimal text, so passing 1 sends megawinners?user=1, and an int
     * parameter can never be left out.
     */
    @GET("megawinners")
    Call<MegaWinnersGetSet> getMegaWinners(@Header("Authorization") String token,
                                           @Query("user") int i);

    /**
     * No Authorization header is declared, so this request goes out without a token.
     */
    @GET("getmainbanner")
    Call<bannersGetSet> getmainbanner();

    /**
     * This overload and the next one share the getMyTeams path, and Java picks between them by
     * argument count, with the three-argument form also sending matchchallengeid.
     */
    @GET("getMyTeams")
    Call<TeamsGetSet> getMyTeams(@Header("Authorization") String token,
                                 @Query("matchkey") String matchKey);

    @GET("getMyTeams")
    Call<TeamsGetSet> getMyTeams(@Header("Authorization") String token,
                                 @Query("matchkey") String matchKey,
                                 @Query("matchchallengeid") String matchchallengeid);

    @GET("matchlivescore")
    Call<ScoreboardGetSet> getScoreboard(@Header("Authorization") String token,
                                         @Query("matchkey") String matchKey);

    /**
     * Both skip and limit are primitive ints, so they are always sent, for example
     * skip=20&limit=10 together with matchkey and matchchallengeid.
     */
    @GET("overfantasy/myleaderboard")
    Call<LeaderboardGetSet> getLeaderboard_upcoming_overs(@Header("Authorization") String token,
                                                          @Query("matchkey") String matchKey,
                                                          @Query("matchchallengeid")
                                                                  String matchchallengeid,
                                                          @Query("skip") int skip,
                                                          @Query("limit") int limit);

    @GET("myleaderboard")
    Call<LeaderboardGetSet> getLeaderboard_upcoming(@Header("Authorization") String token,
                                                    @Query("matchkey") String matchKey,
                                                    @Query("matchchallengeid")
                                                            String matchchallengeid,
                                                    @Query("skip") int skip,
                                                    @Query("limit") int limit);

    /**
     * In the live overs leaderboard, overId sits between matchchallengeid and skip, so callers
     * must pass the arguments in that order or the query values get swapped.
     */
    @GET("overfantasy/liverankleaderboard")
    Call<LiveLeaderboardGetSet> getLeaderboard_live_overs(@Header("Authorization") String token,
                                                          @Query("matchkey") String matchKey,
                                                          @Query("matchchallengeid")
                                                                  String matchchallengeid,
                                                          @Query("overId") String overId,
                                                          @Query("skip") int skip,
                                                          @Query("limit") int limit);

    /**
     * The plain live leaderboard takes no overId and decodes into LiveLeaderboardGetSet, not the
     * LeaderboardGetSet used by the upcoming leaderboards.
     */
    @GET("liveRanksLeaderboard")
    Call<LiveLeaderboardGetSet> getLeaderboard_live(@Header("Authorization") String token,
                                                    @Query("matchkey") String matchKey,
                                                    @Query("matchchallengeid")
                                                            String matchchallengeid,
                                                    @Query("skip") int skip,
                                                    @Query("limit") int limit);

    /**
     * No Authorization header is attached here.
     */
    @GET("viewPlayerState")
    Call<StatsGetSet> STATS_GET_SET(@Query("matchkey") String matchKey);

    /**
     * The parameter is named authToken here, but it is sent in the same Authorization header that
     * the other methods fill from token.
     */
    @GET("getPlayerInfo")
    Call<PlayerStatsGetSet> PlayerStats(@Header("Authorization") String authToken,
                                        @Query("playerid") String playerId,
                                        @Query("matchkey") String matchKey);

    /**
     * Like getmainbanner, this request takes no arguments and declares no Authorization header.
     */
    @GET("faq_question")
    Call<FAQGetSet> getFAQ();

}
