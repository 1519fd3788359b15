/*
 * Declares the Retrofit GET endpoints the search screens use; each returns an RxJava Observable of
 * a result class, which SearchModel turns into view callbacks. Query parameters are attached by
 * name through @Query, and the relative paths resolve against the base URL of the Retrofit
 * instance that builds the service. Some endpoints are declared more than once with different
 * result types: get_recommend backs natureNetWork, natureCompanyBand and pointoff, and search_user
 * backs networksearch and bandcomapny.
 */
package cn.elleRo.search.model;

import cn.elleRo.search.result.AttributeUserResult;
import cn.elleRo.search.result.CompanyBandResult;
import cn.elleRo.search.result.NatureComBandResult;
import cn.elleRo.search.result.NatureNetWorkResult;
import cn.elleRo.search.result.NetWorkSearchResult;
import cn.elleRo.search.result.PointResult;
import cn.elleRo.search.result.SearchCenterResult;
import cn.elleRo.search.result.SearchHotWord;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.search.result.SearchResult;
import cn.elleRo.search.result.SearchTopicRankingResult;
import cn.elleRo.search.result.YouWantToSearchResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SearchService {
    //搜索热词
    @GET("commonApi/index/get_hot_search_input")
    Observable<SearchHotWord> getSearchKey(@Query("type") String type);

    //根据字段搜索用户
    @GET("commonApi/index/get_attribute_user")
    Observable<AttributeUserResult> attribute(@Query("attribute_id") String attribute_id,
                                              @Query("user_type") String user_type);

    /**
     * Shares get_recommend with natureCompanyBand and pointoff. Each declaration deserialises the
     * same kind of reply into its own class, so all three classes must fit that JSON.
     */
    @GET("commonApi/index/get_recommend")
    Observable<NatureNetWorkResult> natureNetWork(@Query("type") String type, @Query("keyword") String keyword,@Query("page") int page);

    @GET("commonApi/index/get_recommend")
    Observable<NatureComBandResult> natureCompanyBand(@Query("type") String type, @Query("keyword") String keyword,@Query("page") int page);




    /**
     * Shares search_user with bandcomapny. Both send the same type, keyword and page parameters.
     */
    @GET("commonApi/index/search_user")
    Observable<NetWorkSearchResult> networksearch(@Query("type") String type, @Query("keyword") String keyword,@Query("page") int page);


    /**
     * 公司热词搜索
     */

    @GET("commonApi/index/search_user")
    Observable<CompanyBandResult> bandcomapny(@Query("type") String type, @Query("keyword") String keyword,@Query("page") int page);


    //排行
    @GET("commonApi/Ranking/index")
    Observable<SearchRankingResult> SearchRanking(@Query("type") int type);

    //总排行
    @GET("commonApi/Ranking/topic")
    Observable<SearchTopicRankingResult> SearchTopicRanking(@Query("page") int page);

    //查询中心
    @GET("commonApi/Ranking/get_input_keyword")
    Observable<SearchCenterResult> SearchCenter(@Query("keyword") String keyword);

    //大家都想找
    @GET("commonApi/index/get_hot_search_word")
    Observable<YouWantToSearchResult> YouWantToSearch(@Query("name") String name);

    //综合搜索
    @GET("commonApi/index/search_all")
    Observable<SearchResult> getSearch(@Query("keyword") String keyword);

    //推荐的设计点, the same endpoint as natureNetWork
    @GET("commonApi/index/get_recommend")
    Observable<PointResult> pointoff(@Query("type") String type, @Query("keyword") String keyword, @Query("page") int page);
}
