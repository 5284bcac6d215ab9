/*
 * Receives request outcomes: HttpSever calls finishBack first, then either errorBack or
 * dataBack(result, order).
 */
package com.solrevel.ajgwpt.model.myinterface;

public interface DataCallBack<T> {
    void dataBack(T result, int order);

    void errorBack(String error);

    void solve(String result);

    void finishBack();

}
