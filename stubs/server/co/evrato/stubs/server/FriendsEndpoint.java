package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Friendships under /projects/{uuid}/users/{uid}/: the list, invitations, accepting, refusing
 * and removing, the count of invitations waiting for an answer, and search by name. Statuses go
 * out as the ordinal of the app's FriendshipStatus (INVITE 0, PENDING 1, ACCEPT 2, REFUSE 3,
 * FRIEND 4, BLOCK 5), seen from the asking user: user_a_id is that user, user_b_id the other's
 * public id.
 */
final class FriendsEndpoint implements Endpoint {
    private static final int INVITE = 0, PENDING = 1, REFUSE = 3, FRIEND = 4;

    private final Store store;

    FriendsEndpoint(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        String p = "/projects/{uuid}/users/{uid}/";
        r.add("GET", p + "friendship", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                JsonArray a = new JsonArray();
                for (Store.Friendship f : store.friendships) {
                    if (!f.inviter.equals(u.id) && !f.invitee.equals(u.id)) continue;
                    if ("refused".equals(f.state)) continue;
                    a.add(record(f, u));
                }
                return Response.success(a);
            }
        });
        r.add("GET", p + "friendship/get-counter-for-unfriendly-statuses-friendships", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                int n = 0;
                for (Store.Friendship f : store.friendships) if (f.invitee.equals(u.id) && "pending".equals(f.state)) n++;
                return Response.success(new com.google.gson.JsonPrimitive(n));
            }
        });
        r.add("POST", p + "friendship/{fid}", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                Store.User other = store.user(req.param("fid"));
                if (u == null || other == null) return Response.fail(404, 404, "no such user");
                if (u == other) return Response.fail(400, 60, "cannot befriend yourself");
                Store.Friendship f = store.friendship(u.id, other.id);
                if (f == null) f = store.invite(u.id, other.id);
                else if ("refused".equals(f.state)) {
                    store.friendships.remove(f);
                    f = store.invite(u.id, other.id);
                } else if ("pending".equals(f.state) && f.invitee.equals(u.id)) f.state = "friend";
                return Response.success(record(f, u));
            }
        });
        r.add("PUT", p + "friendship/{fid}", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                Store.User other = store.user(req.param("fid"));
                if (u == null || other == null) return Response.fail(404, 404, "no such user");
                Store.Friendship f = store.friendship(u.id, other.id);
                if (f == null) return Response.fail(404, 61, "no friendship");
                int status = Integer.parseInt(req.field("status"));
                if (status == FRIEND) {
                    if (!f.invitee.equals(u.id) && !"friend".equals(f.state)) return Response.fail(400, 62, "only the invited user accepts");
                    f.state = "friend";
                } else if (status == REFUSE) {
                    f.state = "refused";
                } else {
                    return Response.fail(400, 63, "unsupported status " + status);
                }
                return Response.success(new com.google.gson.JsonPrimitive("OK"));
            }
        });
        r.add("GET", p + "search/{name}", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                for (Store.User x : store.users.values()) {
                    if (x != u && x.name != null && x.name.equalsIgnoreCase(req.param("name"))) {
                        JsonObject o = new JsonObject();
                        o.add("profile", UsersEndpoint.profile(x));
                        return Response.ok(o);
                    }
                }
                return Response.fail(404, 404, "no user with that name");
            }
        });
    }

    private JsonObject record(Store.Friendship f, Store.User viewer) {
        Store.User other = store.users.get(f.other(viewer.id));
        int status = "friend".equals(f.state) ? FRIEND : f.inviter.equals(viewer.id) ? PENDING : INVITE;
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("status", String.valueOf(status));
        o.addProperty("user_a_id", viewer.publicId);
        o.addProperty("user_b_id", other.publicId);
        o.addProperty("name", other.name);
        o.addProperty("avatar", other.avatar);
        return o;
    }
}
