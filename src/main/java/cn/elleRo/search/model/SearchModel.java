/*
 * Turns each search-related request from a screen into a call on the SearchService HTTP interface,
 * then routes the reply to a callback on the view that was passed in. Every public method takes an
 * Observable from the shared searchService field and hands it to ZhttpClient.call with an
 * anonymous ZhttpListener. In next(), the listener compares the response's string code: "200"
 * passes the whole result object to the view, and any other code passes the server's msg to the
 * view's error callback. Six of the methods also treat "204" as a separate no-data case. A
 * Throwable delivered to erro() sends its message through the same error callback.
 */
package cn.elleRo.search.model;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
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
import cn.elleRo.search.view.AttributeUserView;
import cn.elleRo.search.view.BandCompanyView;
import cn.elleRo.search.view.HotSearchWordView;
import cn.elleRo.search.view.NatureComBandView;
import cn.elleRo.search.view.NatureNetWorkView;
import cn.elleRo.search.view.NetWorkSearchView;
import cn.elleRo.search.view.PointoffView;
import cn.elleRo.search.view.SearchAllTagView;
import cn.elleRo.search.view.SearchCenterView;
import cn.elleRo.search.view.SearchRankingView;
import cn.elleRo.search.view.SearchTopicRankingView;
import cn.elleRo.search.view.YouWantToSearchView;

public class SearchModel {
    /**
     * Obtained from ServerFactory when the model is constructed, and reused for every request this
     * model makes.
     */
    SearchService searchService= ServerFactory.create(SearchService.class);


    /**
     * 自然搜索
     */
    public void natureNetWorkType(String type, String keyword,int page,final NatureNetWorkView natureNetWorkView){
        // Results reach the caller only through natureNetWorkView; the method itself returns
        // nothing and keeps no reference to the request.
        ZhttpClient.call(searchService.natureNetWork(type,keyword,page),new ZhttpListener<NatureNetWorkResult>() {
            @Override
            public void erro(Throwable e) {
                // Throwable.getMessage() may be null, so the view's error callback must accept a
                // null string.
                natureNetWorkView.errorNaturNetWork(e.getMessage());
            }

            @Override
            public void next(NatureNetWorkResult o) {
                // The code is compared as text, so "200" and "204" must match exactly. A response
                // whose getCode() is null would make equals throw here, before the view is told
                // anything.
                String code = o.getCode();
                if (code.equals("200")){
                    natureNetWorkView.sucNatureNetWork(o);
                }else if (code.equals("204")){
                    // 204 (No Content in HTTP terms) goes to a separate callback that carries no
                    // payload and no message, so the view can tell an empty search apart from a
                    // failure.
                    natureNetWorkView.onNo();
                }else {
                    natureNetWorkView.errorNaturNetWork(o.getMsg());
                }
            }
        });
    }

    public void natureCompanyBand(String type,String keyword,int page,final NatureComBandView natureComBandView){
        // SearchService maps natureCompanyBand to the same get_recommend endpoint with the same
        // three parameters as natureNetWorkType. Only the class the reply is parsed into and the
        // view that receives it differ.
        ZhttpClient.call(searchService.natureCompanyBand(type,keyword,page),new ZhttpListener<NatureComBandResult>() {
            @Override
            public void erro(Throwable e) {
                natureComBandView.errorNatureCom(e.getMessage());
            }

            @Override
            public void next(NatureComBandResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    natureComBandView.sucNatureCom(result);
                }else if (code.equals("204")){
                    natureComBandView.onNo();
                }else{
                    natureComBandView.errorNatureCom(result.getMsg());
                }
            }
        });
    }



    public void networksearch(String type, String keyword,int page,final NetWorkSearchView netWorkSearchView){



        // Calls search_user, which companysearch also calls with identical parameters. The two
        // differ only in result class and view callbacks.
        ZhttpClient.call(searchService.networksearch(type,keyword,page), new ZhttpListener<NetWorkSearchResult>() {
            @Override
            public void erro(Throwable e) {
                netWorkSearchView.onNetError(e.getMessage());
            }

            @Override
            public void next(NetWorkSearchResult networkSearchResult) {

                String code = networkSearchResult.getCode();
                    if(code.equals("200")){
                        netWorkSearchView.onNetSuccess(networkSearchResult);
                    }
                    else if(code.equals("204")){
                        // No() is this view's hook for code 204. It receives no result object, so
                        // anything shown on screen must come from the view's own state.
                        netWorkSearchView.No();
                    }else {
                        netWorkSearchView.onNetError(networkSearchResult.getMsg());
                    }
            }
        });


    }


    public void companysearch(String type, String keyword,int page, final BandCompanyView bandCompanyView){
        // bandcomapny is the service method name as declared; it sends type, keyword and page to
        // search_user.
        ZhttpClient.call(searchService.bandcomapny(type,keyword,page), new ZhttpListener<CompanyBandResult>() {
            @Override
            public void erro(Throwable e) {
                bandCompanyView.onBandError(e.getMessage());
            }

            @Override
            public void next(CompanyBandResult result) {
                String code=result.getCode();
                if (code.equals("200")){
                    bandCompanyView.onBandSuccess(result);
                }else   if (code.equals("204")){
                // As in networksearch, 204 takes the no-data path, while every other non-200 code
                // carries getMsg() to onBandError.
                bandCompanyView.No();
            }else{
                    bandCompanyView.onBandError(result.getMsg());
                }
            }
        });
    }




    public void hotSearchWord(String type, final HotSearchWordView hotSearchWordView){
        // This method has no 204 branch, so a no-content reply reaches howordError with whatever
        // message the server sent, just as a real error does.
        ZhttpClient.call(searchService.getSearchKey(type),new ZhttpListener<SearchHotWord>() {
            @Override
            public void erro(Throwable e) {
                hotSearchWordView.howordError(e.getMessage());
            }

            @Override
            public void next(SearchHotWord searchHotWord) {
                if (searchHotWord.getCode().equals("200")){

                    hotSearchWordView.howordSuc(searchHotWord);
                }else {
                    hotSearchWordView.howordError(searchHotWord.getMsg());
                }
            }
        });
    }



    public void attributeUser(String attributeId,String userType,final AttributeUserView attributeUserView){
        // Retrofit leaves out a @Query parameter whose value is null, so a null attributeId or
        // userType sends the request without attribute_id or user_type.
        ZhttpClient.call(searchService.attribute(attributeId,userType),new ZhttpListener<AttributeUserResult>() {
            @Override
            public void erro(Throwable e) {
                attributeUserView.errorAttribute(e.getMessage());
            }

            @Override
            public void next(AttributeUserResult attributeUserResult) {
                if (attributeUserResult.getCode().equals("200")){
                    attributeUserView.sucAttribute(attributeUserResult);
                }else {
                    attributeUserView.errorAttribute(attributeUserResult.getMsg());
                }
            }
        });
    }


    public void searchRanking(int type,final SearchRankingView searchRankingView){
        // type is an int, so it is always sent, 0 included. A 204 reply is reported through
        // onErrorSearchRanking, because only "200" counts as success.
        ZhttpClient.call(searchService.SearchRanking(type),new ZhttpListener<SearchRankingResult>() {
            @Override
            public void erro(Throwable e) {
                searchRankingView.onErrorSearchRanking(e.getMessage());
            }

            @Override
            public void next(SearchRankingResult result) {
                if (result.getCode().equals("200")){
                    searchRankingView.onSucSearchRanking(result);
                }else {
                    searchRankingView.onErrorSearchRanking(result.getMsg());
                }
            }
        });
    }


    public void searchTopicRanking(int page,final SearchTopicRankingView searchTopicRankingView){
        // Only page is sent, with no keyword or type. 204 goes to onTopicRanNo rather than the
        // error path, so the view can stop showing results without treating it as a failure.
        ZhttpClient.call(searchService.SearchTopicRanking(page), new ZhttpListener<SearchTopicRankingResult>() {
            @Override
            public void erro(Throwable e) {
                searchTopicRankingView.onTopicRanError(e.getMessage());
            }

            @Override
            public void next(SearchTopicRankingResult result) {
                String code=result.getCode();
                if (code.equals("200")){
                    searchTopicRankingView.onTopicRankSuc(result);
                }else   if (code.equals("204")){
                    searchTopicRankingView.onTopicRanNo();
                }else{
                    searchTopicRankingView.onTopicRanError(result.getMsg());
                }
            }
        });
    }



    public void searchCenter(String keyword ,final SearchCenterView searchCenterView){
        // keyword is the only query parameter. The three-way split mirrors natureNetWorkType, with
        // 204 reaching noSearchCenter.
        ZhttpClient.call(searchService.SearchCenter(keyword), new ZhttpListener<SearchCenterResult>() {
            @Override
            public void erro(Throwable e) {
                searchCenterView.errorSearchCenter(e.getMessage());
            }

            @Override
            public void next(SearchCenterResult searchCenterResult) {
                String code = searchCenterResult.getCode();
                if (code.equals("200")){
                    searchCenterView.sucSearchCenter(searchCenterResult);
                }else if (code.equals("204")){
                    searchCenterView.noSearchCenter();
                }else {
                    searchCenterView.errorSearchCenter(searchCenterResult.getMsg());
                }

            }
        });
    }

    public void youWantToSearch(String name ,final YouWantToSearchView youWantToSearchView){
        // Sends name to get_hot_search_word, a different endpoint from the get_hot_search_input
        // used by hotSearchWord. Without a 204 branch, an empty reply surfaces as onErrorYWTS.
        ZhttpClient.call(searchService.YouWantToSearch(name), new ZhttpListener<YouWantToSearchResult>() {
            @Override
            public void erro(Throwable e) {
                youWantToSearchView.onErrorYWTS(e.getMessage());
            }

            @Override
            public void next(YouWantToSearchResult result) {
                if (result.getCode().equals("200")){
                    youWantToSearchView.onSucYWTS(result);
                }else {
                    youWantToSearchView.onErrorYWTS(result.getMsg());
                }
            }
        });
    }

    /**
     * 综合搜索: every non-200 code goes to onErrorSearch.
     */
    public void getSearch(String keyword, final SearchAllTagView searchAllTagView){
        // Only keyword is sent, to search_all. A Throwable's message and a server msg both arrive
        // in onErrorSearch, so the view cannot tell them apart by callback.
        ZhttpClient.call(searchService.getSearch(keyword), new ZhttpListener<SearchResult>() {
            @Override
            public void erro(Throwable e) {
                searchAllTagView.onErrorSearch(e.getMessage());
            }

            @Override
            public void next(SearchResult result) {
                if (result.getCode().equals("200")){
                    searchAllTagView.onSucSearch(result);
                }else {
                    searchAllTagView.onErrorSearch(result.getMsg());
                }
            }
        });
    }

    /**
     * 推荐的设计点: every non-200 code and every failure goes to onErrWorkType.
     */
    public void pointoff(String type, String keyword, int page, final PointoffView pointoffView){
        // Same endpoint and arguments as natureNetWorkType, but the reply is parsed as
        // PointResult. A 204 that natureNetWorkType would route to onNo ends up in the error
        // callback here.
        ZhttpClient.call(searchService.pointoff(type, keyword, page), new ZhttpListener<PointResult>() {
            @Override
            public void erro(Throwable e) {
                pointoffView.onErrWorkType(e.getMessage());
            }

            @Override
            public void next(PointResult result) {
                if (result.getCode().equals("200")){
                    pointoffView.onPointSucc(result);
                } else {
                    pointoffView.onErrWorkType(result.getMsg());
                }
            }
        });
    }
}
