/*
 * An Identified type that answers a Request with a Response and returns all its contents as a raw
 * Collection.
 */
package app.search.model;

import java.util.Collection;

import request.Request;

import response.Response;

public interface Registry extends Identified {
    Response resolve(Request request);

    Collection getAll();
}
