/*
 * Stand-in for the app's own HTTP server, which cannot be had here. It answers on 127.0.0.1 the
 * URLs that the app builds, with the JSON that the app parses; its state lives in memory, seeded
 * from seed.json beside it. stubs/appserver/README.md lists the endpoints.
 */
package appserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AppServer {
    private final HttpServer server;
    private final java.net.ServerSocket pushServer;
    /** The push server's clients, each with the login string it sent. */
    private final Map<java.net.Socket, String> pushClients = new java.util.concurrent.ConcurrentHashMap<java.net.Socket, String>();
    /** The push server's thread that accepts its clients. */
    private final Thread accept;
    /** The server's state, seeded from seed.json. */
    public final JSONObject state;
    /** An order's states, in the order of the user centre's counts; the user centre's FilterType 6, 3, 4, 5, 8 name them. */
    private static final String[] STATES = {"unpaid", "paid", "shipped", "finished", "argued"};
    private final String baseUrl;

    /** Starts the server on the port of the app's base URL, e.g. http://127.0.0.1:18328. */
    public AppServer(String baseUrl) throws Exception {
        InputStream in = AppServer.class.getResourceAsStream("seed.json");
        ByteArrayOutputStream seed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            seed.write(buffer, 0, n);
        }
        state = new JSONObject(seed.toString("UTF-8"));
        this.baseUrl = baseUrl;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        route("/weshop/index/WsHome.aspx", q -> state.getJSONObject("home"));
        route("/passport/UserLogin.aspx", q -> {
            JSONObject user = state.getJSONObject("users").optJSONObject(q.getOrDefault("u", ""));
            if (user == null || q.getOrDefault("p", "").length() == 0 || !user.getString("Password").equals(q.get("p")))
                return failure("用户名或密码错误");
            String login = "s" + (state.getJSONObject("sessions").length() + 1) + "-" + System.nanoTime();
            state.getJSONObject("sessions").put(login, q.get("u"));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("LoginString", login);
        });
        route("/passport/UserReg.aspx", q -> {
            String name = q.getOrDefault("u", ""), password = q.getOrDefault("p", "");
            if (name.length() == 0 || password.length() == 0)
                return failure("用户名和密码不能为空");
            if (state.getJSONObject("users").has(name))
                return failure("用户名已存在");
            state.getJSONObject("users").put(name, new JSONObject().put("Password", password));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/passport/UserPswEdit.aspx", q -> {
            JSONObject user = state.getJSONObject("users").optJSONObject(state.getJSONObject("sessions").optString(q.getOrDefault("LoginStr", "")));
            if (!"POST".equals(q.get("Method")))
                return failure("密码须在请求体中提交");
            q.putAll(query(URI.create("?" + q.get("Body"))));
            if (user == null || !user.getString("Password").equals(q.get("OldPassWord")))
                return failure(user == null ? "请先登录" : "原密码错误");
            user.put("Password", q.getOrDefault("NewPassWord", ""));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", "密码已修改"));
        });
        route("/passport/UserNameEdit.aspx", q -> {
            String login = q.getOrDefault("LoginStr", ""), name = state.getJSONObject("sessions").optString(login), newName = q.getOrDefault("NewUserName", "");
            JSONObject user = state.getJSONObject("users").optJSONObject(name);
            if (user == null || !user.getString("Password").equals(q.get("PassWord")))
                return failure(user == null ? "请先登录" : "密码错误");
            if (newName.length() == 0 || state.getJSONObject("users").has(newName))
                return failure("用户名不可用");
            state.getJSONObject("users").put(newName, state.getJSONObject("users").remove(name));
            state.getJSONObject("sessions").put(login, newName);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", "用户名已修改"));
        });
        route("/passport/UserInfo.aspx", q -> {
            String name = state.getJSONObject("sessions").optString(q.getOrDefault("LoginStr", ""));
            return name.length() == 0 ? failure("未登录") : new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("UserName", name);
        });
        route("/weshop/login/WsUserLogout.aspx", q -> {
            state.getJSONObject("sessions").remove(q.getOrDefault("LoginStr", ""));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/utility/Update.aspx", q -> {
            JSONObject update = state.getJSONObject("update");
            if (update.getString("Version").compareTo(q.getOrDefault("Version", "")) <= 0)
                return failure("已是最新版本");
            return new JSONObject(update.toString()).put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/user/WsCityList.aspx", q -> new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                .put("Cities", state.getJSONObject("regions").optJSONArray(q.getOrDefault("ParentID", ""))));
        route("/weshop/user/WsReceiverList.aspx", q -> {
            JSONArray addresses = receivers(q);
            if (addresses == null)
                return failure("请先登录");
            JSONArray shown = new JSONArray();
            for (int i = 0; i < addresses.length(); i++) {
                JSONObject address = new JSONObject(addresses.getJSONObject(i).toString());
                shown.put(address.put("FullAddress", regionName(address.getInt("Province")) + " " + regionName(address.getInt("City")) + " "
                        + regionName(address.getInt("District")) + " " + address.getString("Address")));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Addresses", shown);
        });
        route("/weshop/user/WsReceiverAdd.aspx", q -> {
            JSONArray addresses = receivers(q);
            if (addresses == null)
                return failure("请先登录");
            int id = state.getInt("nextReceiverId");
            state.put("nextReceiverId", id + 1);
            addresses.put(saveAddress(new JSONObject().put("ID", id), q, addresses));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("ReceiverID", id);
        });
        route("/weshop/user/WsReceiverUpdate.aspx", q -> {
            JSONArray addresses = receivers(q);
            JSONObject address = byId(addresses, q.get("ID"));
            if (address == null)
                return failure(addresses == null ? "请先登录" : "地址不存在");
            saveAddress(address, q, addresses);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/cart/WsCart.aspx", q -> {
            JSONArray groups = cart(q);
            return groups == null ? failure("请先登录") : new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Groups", groups);
        });
        route("/weshop/cart/WsCartUpdate.aspx", q -> {
            JSONArray groups = cart(q);
            for (int g = 0; groups != null && g < groups.length(); g++) {
                JSONArray items = groups.getJSONObject(g).getJSONArray("Items");
                for (int i = 0; i < items.length(); i++) {
                    if (items.getJSONObject(i).getString("ItemKey").equals(q.get("ItemKey"))) {
                        int quantity = Integer.parseInt(q.getOrDefault("Quantity", "0"));
                        if (quantity > 0)
                            items.getJSONObject(i).put("Quantity", quantity);
                        else
                            items.remove(i);
                        if (items.length() == 0)
                            groups.remove(g);
                        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
                    }
                }
            }
            return failure(groups == null ? "请先登录" : "商品不在购物车里");
        });
        route("/weshop/item/WsItemDetails.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemID", ""));
            if (item == null)
                return failure("商品不存在");
            String user = user(q);
            JSONObject answer = new JSONObject(item.toString()).put("StatusInfo", new JSONObject().put("Success", true));
            JSONArray favs = (JSONArray) answer.remove("Favs"), comments = (JSONArray) answer.remove("Comments"), shown = new JSONArray(), latest = new JSONArray();
            boolean favorited = false;
            for (int i = 0; i < favs.length(); i++) {
                favorited |= favs.getJSONObject(i).getString("User").equals(user);
                if (i < 6)
                    shown.put(fav(favs.getJSONObject(i)));
            }
            for (int i = 0; i < Math.min(3, comments.length()); i++) {
                latest.put(comments.getJSONObject(i).put("Deletable", comments.getJSONObject(i).getString("User").equals(user)));
            }
            answer.getJSONObject("Item").put("Favorited", favorited).put("FavUsers", shown);
            return answer.put("CommentInfo", new JSONObject().put("Comments", latest));
        });
        route("/weshop/shop/wsindex.aspx", q -> {
            JSONObject shop = state.getJSONObject("shops").optJSONObject(q.getOrDefault("shopId", ""));
            return shop == null ? failure("店铺不存在") : new JSONObject(shop.toString()).put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/item/WsItemImage.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemId", ""));
            return item == null ? failure("商品不存在") : new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("ImageUrl", item.getJSONObject("Item").getJSONArray("Images").getJSONObject(0).getString("Url"));
        });
        route("/weshop/item/WsUserFavAdd.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemId", ""));
            String user = user(q);
            if (item == null || user.length() == 0)
                return failure(item == null ? "商品不存在" : "请先登录");
            JSONArray favs = item.getJSONArray("Favs");
            for (int i = 0; i < favs.length(); i++) {
                if (favs.getJSONObject(i).getString("User").equals(user))
                    return failure("已经收藏过了");
            }
            int uid = state.getJSONObject("users").getJSONObject(user).optInt("Uid"), id = state.getInt("nextFavId");
            state.put("nextFavId", id + 1);
            JSONObject fav = new JSONObject().put("ID", id).put("Uid", uid).put("User", user).put("Pic", "img/u" + uid + ".png");
            item.put("Favs", prepend(fav, favs));
            item.getJSONObject("Item").put("FavCount", item.getJSONObject("Item").getInt("FavCount") + 1);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("FavItem", fav(fav));
        });
        route("/weshop/item/WsUserFavDel.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemId", ""));
            JSONArray favs = item == null ? new JSONArray() : item.getJSONArray("Favs");
            for (int i = 0; i < favs.length(); i++) {
                if (favs.getJSONObject(i).getString("User").equals(user(q))) {
                    item.getJSONObject("Item").put("FavCount", item.getJSONObject("Item").getInt("FavCount") - 1);
                    return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("FavItem", fav((JSONObject) favs.remove(i)));
                }
            }
            return failure("没有收藏这件商品");
        });
        route("/weshop/item/WsCommentAdd.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("Aid", ""));
            String user = user(q), content = q.getOrDefault("Content", "").trim();
            if (item == null || user.length() == 0 || content.length() == 0)
                return failure(item == null ? "商品不存在" : user.length() == 0 ? "请先登录" : "评论内容不能为空");
            int uid = state.getJSONObject("users").getJSONObject(user).optInt("Uid"), id = state.getInt("nextCommentId");
            state.put("nextCommentId", id + 1);
            JSONObject comment = new JSONObject().put("ID", id).put("User", user).put("HpUid", uid).put("UserID", uid).put("UserName", user)
                    .put("AvatarUrl", "img/u" + uid + ".png").put("PostTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
                    .put("Content", content).put("Rating", 0).put("ReplyID", Long.parseLong(q.getOrDefault("ReplyID", "0")))
                    .put("ReplyUserID", Long.parseLong(q.getOrDefault("ReplyUserID", "0")));
            for (String pic : q.getOrDefault("PicIds", "").split(",")) {
                if (state.getJSONObject("pics").has(pic))
                    comment.append("Pictures", new JSONObject().put("Url", state.getJSONObject("pics").getString(pic)));
            }
            item.put("Comments", prepend(comment, item.getJSONArray("Comments")));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Comment", new JSONObject(comment.toString()).put("Deletable", true));
        });
        route("/weshop/item/WsCommentList.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("Aid", ""));
            String user = user(q);
            boolean own = "1".equals(q.get("self"));
            if (item == null || own && user.length() == 0)
                return failure(item == null ? "商品不存在" : "请先登录");
            java.util.List<JSONObject> shown = new java.util.ArrayList<JSONObject>();
            for (int i = 0; i < item.getJSONArray("Comments").length(); i++) {
                JSONObject comment = item.getJSONArray("Comments").getJSONObject(i);
                if (!own || comment.getString("User").equals(user))
                    shown.add(new JSONObject(comment.toString()).put("Deletable", comment.getString("User").equals(user)));
            }
            if ("1".equals(q.get("Approval")))
                shown.sort((a, b) -> b.optInt("ApprovalCount") - a.optInt("ApprovalCount"));
            int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
            JSONArray slice = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) {
                slice.put(shown.get(i));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Comments", slice)
                    .put("PageInfo", new JSONObject().put("PageIndex", page).put("PageCount", Math.max(1, (shown.size() + size - 1) / size)));
        });
        route("/weshop/item/WsCommentApproval.aspx", q -> {
            String user = user(q);
            for (java.util.Iterator<String> keys = state.getJSONObject("items").keys(); user.length() > 0 && keys.hasNext(); ) {
                JSONArray comments = state.getJSONObject("items").getJSONObject(keys.next()).getJSONArray("Comments");
                for (int i = 0; i < comments.length(); i++) {
                    JSONObject comment = comments.getJSONObject(i);
                    if (String.valueOf(comment.getInt("ID")).equals(q.get("commentId"))) {
                        if (comment.optJSONArray("Approvers") != null && comment.getJSONArray("Approvers").toString().contains("\"" + user + "\""))
                            return failure("已经赞同过了");
                        comment.append("Approvers", user).put("ApprovalCount", comment.optInt("ApprovalCount") + 1);
                        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", "已赞同"));
                    }
                }
            }
            return failure(user.length() == 0 ? "请先登录" : "评论不存在");
        });
        route("/weshop/item/WsCommentDel.aspx", q -> {
            for (java.util.Iterator<String> keys = state.getJSONObject("items").keys(); keys.hasNext(); ) {
                JSONArray comments = state.getJSONObject("items").getJSONObject(keys.next()).getJSONArray("Comments");
                for (int i = 0; i < comments.length(); i++) {
                    if (String.valueOf(comments.getJSONObject(i).getInt("ID")).equals(q.get("CommentID"))) {
                        if (!comments.getJSONObject(i).getString("User").equals(user(q)))
                            return failure("只能删除自己的评论");
                        comments.remove(i);
                        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
                    }
                }
            }
            return failure("评论不存在");
        });
        route("/weshop/order/WsOrderList.aspx", q -> {
            JSONArray all = orders(q), shown = new JSONArray();
            if (all == null)
                return failure("请先登录");
            for (int i = 0; i < all.length(); i++) {
                JSONObject order = all.getJSONObject(i);
                String state = q.containsKey("FilterType") ? STATES[java.util.Arrays.asList("6", "3", "4", "5", "8").indexOf(q.get("FilterType"))] : q.getOrDefault("State", "");
                if (state.length() == 0 || order.getString("State").equals(state)) {
                    JSONArray goods = new JSONArray();
                    for (int g = 0; g < order.getJSONArray("Goods").length(); g++) {
                        JSONObject line = order.getJSONArray("Goods").getJSONObject(g);
                        goods.put(new JSONObject().put("ImageUrl", line.getString("ImageUrl")).put("Title", line.getString("Title"))
                                .put("ItemID", line.getInt("ItemID")).put("OrderID", order.getInt("ID")));
                    }
                    shown.put(new JSONObject().put("ID", order.getInt("ID")).put("UserID", order.getInt("UserID")).put("Title", order.getString("Shop"))
                            .put("Subtitle", stateName(order)).put("Price", total(order)).put("Goods", goods).put("Actions", orderActions(order, false)));
                }
            }
            JSONObject answer = page(new JSONObject(), "Orders", shown, q, 20);
            return answer;
        });
        route("/weshop/order/WsOrderDetail.aspx", q -> {
            JSONObject order = order(q);
            if (order == null)
                return failure("订单不存在");
            JSONArray goods = new JSONArray();
            for (int g = 0; g < order.getJSONArray("Goods").length(); g++) {
                JSONObject line = new JSONObject(order.getJSONArray("Goods").getJSONObject(g).toString()).put("OrderID", order.getInt("ID"));
                JSONArray actions = new JSONArray().put(new JSONObject().put("Title", "再买一件").put("ActionType", 20).put("ActionParam", "ItemID=" + line.getInt("ItemID")));
                if (order.getString("State").equals("shipped"))
                    actions.put(new JSONObject().put("Title", "查看物流").put("ActionType", 244).put("ActionParam", "OID=" + order.getInt("ID")));
                goods.put(line.put("Actions", actions));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Goods", goods.put(new JSONObject()))
                    .put("OrderInfo", new JSONObject().put("Names", order.getString("Shop")).put("OrderID", String.valueOf(order.getInt("ID"))).put("OrderTime", order.getString("Time")))
                    .put("OrderTotal", new JSONObject().put("Total", "¥" + total(order)).put("State", stateName(order) + (order.optString("Message").length() > 0 ? "：" + order.getString("Message") : "")))
                    .put("Actions", orderActions(order, true));
        });
        route("/weshop/order/WsOrderLogistic.aspx", q -> {
            JSONObject order = order(q);
            if (order == null || !order.has("Parcels"))
                return failure("没有物流信息");
            JSONArray parcels = order.getJSONArray("Parcels"), types = new JSONArray();
            for (int i = 0; i < parcels.length(); i++) {
                types.put(new JSONObject().put("Title", parcels.getJSONObject(i).getString("Title")).put("ActionType", 244)
                        .put("ActionParam", "OID=" + order.getInt("ID") + "&Parcel=" + (i + 1)));
            }
            JSONArray steps = parcels.getJSONObject(Integer.parseInt(q.getOrDefault("Parcel", "1")) - 1).getJSONArray("Steps");
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Data", new JSONObject().put("Types", types).put("Items", steps));
        });
        route("/weshop/order/WsOrderArgue.aspx", q -> {
            JSONObject order = order(q);
            if (order == null || q.getOrDefault("msg", "").trim().length() == 0)
                return failure(order == null ? "订单不存在" : "请写下投诉的理由");
            order.put("State", "argued").put("Message", q.get("msg").trim());
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/order/WsOrderFinish.aspx", q -> {
            JSONObject order = order(q);
            if (order == null || !order.getString("State").equals("shipped"))
                return failure(order == null ? "订单不存在" : "订单还不能确认收货");
            order.put("State", "finished").put("Evaluation", new JSONObject().put("Text", q.getOrDefault("msg", "")).put("PicIds", q.getOrDefault("PicIds", "")));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/upload/WsAlbumList.aspx", q -> {
            JSONArray albums = state.getJSONObject("albums").optJSONArray(user(q)), shown = new JSONArray();
            if (albums == null)
                return failure("请先登录");
            for (int i = 0; i < albums.length(); i++) {
                JSONArray photos = new JSONArray();
                for (int p = 0; p < albums.getJSONObject(i).getJSONArray("Photos").length(); p++) {
                    photos.put(new JSONObject().put("Url", baseUrl + "/" + albums.getJSONObject(i).getJSONArray("Photos").getString(p) + "?w=200&h=200"));
                }
                shown.put(new JSONObject().put("Title", albums.getJSONObject(i).getString("Title")).put("Photos", photos));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Albums", shown);
        });
        route("/weshop/upload/WsPicUpload.aspx", q -> {
            if (user(q).length() == 0 || !q.containsKey("Url") && q.get("BodyLength").equals("0"))
                return failure(user(q).length() == 0 ? "请先登录" : "没有图片");
            int id = state.getInt("nextPicId");
            state.put("nextPicId", id + 1);
            state.getJSONObject("pics").put(String.valueOf(id), q.getOrDefault("Url", "img/upload" + id + ".png"));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("PicID", String.valueOf(id));
        });
        route("/weshop/coupon/wsusercouponlist.json", q -> {
            JSONObject mine = state.getJSONObject("coupons").optJSONObject(user(q));
            if (mine == null)
                return failure("请先登录");
            JSONArray shown = new JSONArray(), owned = mine.getJSONArray("Owned");
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            for (int i = 0; i < owned.length(); i++) {
                if (!"-2".equals(q.get("ft")) || !owned.getJSONObject(i).optBoolean("Used")
                        && (owned.getJSONObject(i).optString("End").compareTo(today) >= 0 || owned.getJSONObject(i).optString("End").length() == 0))
                    shown.put(owned.get(i));
            }
            JSONObject answer = page(new JSONObject(), "Coupons", shown, q, 20);
            boolean last = answer.getJSONObject("Paging").getInt("Page") >= answer.getJSONObject("Paging").getInt("PageCount");
            return answer.put("ExtraCoupons", last ? mine.getJSONArray("Given") : new JSONArray()).put("PageInfo", new JSONObject().put("PageSize", answer.getJSONObject("Paging").getInt("PageSize"))
                    .put("PageCount", answer.getJSONObject("Paging").getInt("PageCount")));
        });
        route("/weshop/coupon/WsDrawCoupon.json", q -> {
            JSONObject mine = state.getJSONObject("coupons").optJSONObject(user(q)), code = state.getJSONObject("couponCodes").optJSONObject(q.getOrDefault("key", ""));
            if (mine == null || code == null || code.optBoolean("Used"))
                return failure(mine == null ? "请先登录" : code == null ? "优惠码不存在" : "优惠码已被使用");
            int id = state.getInt("nextCouponId");
            state.put("nextCouponId", id + 1);
            JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString()).put("ID", id).put("CouponID", id).put("Code", q.get("key"));
            code.put("Used", true);
            mine.getJSONArray("Owned").put(coupon);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Coupon", coupon);
        });
        for (final String answer : new String[] {"Accept", "Reject"}) {
            route("/weshop/coupon/Ws" + answer + "Coupon.json", q -> {
                JSONObject mine = state.getJSONObject("coupons").optJSONObject(user(q));
                for (int i = 0; mine != null && i < mine.getJSONArray("Given").length(); i++) {
                    if (String.valueOf(mine.getJSONArray("Given").getJSONObject(i).getInt("ID")).equals(q.get("logId"))) {
                        JSONObject coupon = (JSONObject) mine.getJSONArray("Given").remove(i);
                        if (answer.equals("Accept"))
                            mine.getJSONArray("Owned").put(coupon.put("Pending", false));
                        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
                    }
                }
                return failure(mine == null ? "请先登录" : "没有这张优惠券");
            });
        }
        route("/weshop/shoploc/WsAroundShops.aspx", q -> {
            JSONArray all = state.getJSONArray("aroundShops"), shown = new JSONArray();
            String category = q.getOrDefault("CategoryID", "0"), keyword = q.getOrDefault("Keyword", "");
            for (int i = 0; i < all.length(); i++) {
                JSONObject shop = all.getJSONObject(i);
                if ((category.equals("0") || String.valueOf(shop.getInt("CategoryID")).equals(category))
                        && (shop.getString("Name") + shop.getString("Address")).contains(keyword))
                    shown.put(shop);
            }
            JSONObject answer = page(new JSONObject(), "Shops", shown, q, 10);
            return answer.put("Paging", new JSONObject().put("PageIndex", answer.getJSONObject("Paging").getInt("Page"))
                    .put("PageCount", answer.getJSONObject("Paging").getInt("PageCount"))).put("Info", "附近共" + shown.length() + "家店")
                    .put("Categories", state.getJSONArray("aroundCategories"));
        });
        route("/weshop/shoploc/wslocdetails.aspx", q -> {
            JSONObject shop = byId(state.getJSONArray("aroundShops"), q.get("locId"));
            return shop == null ? failure("门店不存在") : new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("ShopDetail", shop);
        });
        route("/weshop/login/WsUserLoginSendPhoneCode.aspx", q -> {
            String phone = q.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}"))
                return failure("手机号不正确");
            String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            state.getJSONObject("phoneCodes").put(phone, code);
            System.out.println("AppServer: code " + code + " sent to " + phone);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/login/WsUserLoginByPhone.aspx", q -> {
            String phone = q.getOrDefault("phone", "");
            if (!state.getJSONObject("phoneCodes").optString(phone, "-").equals(q.get("code")))
                return failure("验证码不正确");
            state.getJSONObject("phoneCodes").remove(phone);
            JSONObject users = state.getJSONObject("users");
            if (!users.has(phone))
                users.put(phone, new JSONObject().put("Password", "").put("Uid", 1000 + users.length()));
            String login = "s" + (state.getJSONObject("sessions").length() + 1) + "-" + System.nanoTime();
            state.getJSONObject("sessions").put(login, phone);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", "登录成功"))
                    .put("User", new JSONObject().put("Name", phone).put("Phone", phone).put("LoginString", login));
        });
        route("/weshop/user/WsUserCenter.aspx", q -> {
            String user = user(q);
            if (user.length() == 0)
                return new JSONObject().put("StatusInfo", new JSONObject().put("Success", false).put("Message", "请先登录").put("NoRetry", true)
                        .put("Actions", new JSONArray().put(new JSONObject().put("Title", "手机登录").put("ActionType", 200001))));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("Avatar", "img/u" + state.getJSONObject("users").getJSONObject(user).optInt("Uid") + ".png")
                    .put("Info", new JSONObject().put("Items", state.getJSONArray("suggestions")));
        });
        route("/weshop/order/wsordernumber.aspx", q -> {
            JSONArray all = orders(q);
            if (all == null)
                return failure("请先登录");
            String[] keys = {"First", "Second", "Third", "Fourth", "Fifth"};
            JSONObject answer = new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
            for (int i = 0; i < all.length(); i++) {
                String key = keys[java.util.Arrays.asList(STATES).indexOf(all.getJSONObject(i).getString("State"))] + "Count";
                answer.put(key, answer.optInt(key) + 1);
            }
            return answer;
        });
        route("/weshop/user/WsHomePage.aspx", q -> {
            String name = q.getOrDefault("hpUid", "").length() > 0 ? userByUid(q.get("hpUid")) : user(q);
            if (name.length() == 0)
                return failure("用户不存在");
            JSONObject user = state.getJSONObject("users").getJSONObject(name);
            int uid = user.optInt("Uid");
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("User", new JSONObject().put("ID", uid).put("Name", name).put("Phone", user.optString("Phone"))
                            .put("Avatar", "img/u" + uid + ".png").put("Level", user.optString("Level")).put("Points", String.valueOf(user.optInt("Points"))))
                    .put("Banner", new JSONArray().put(new JSONObject().put("Url", "img/banner" + uid + ".png")))
                    .put("Profile", new JSONObject().put("Title", "个人资料").put("Action", new JSONObject().put("ActionType", 13).put("SourceID", "http://www.example.com/profile" + uid)))
                    .put("Rows", state.getJSONArray("homeRows"));
        });
        route("/weshop/user/WsUserQuery.aspx", q -> {
            String name = userByUid(q.getOrDefault("hpUid", ""));
            return name.length() == 0 ? failure("用户不存在")
                    : new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                            .put("Data", new JSONObject().put("Text", name + "：积分" + state.getJSONObject("users").getJSONObject(name).optInt("Points")));
        });
        route("/weshop/user/WsFriendDynamics.aspx", q -> user(q).length() == 0 ? failure("请先登录") : page(new JSONObject(), "Items", state.getJSONArray("dynamics"), q, 20));
        route("/weshop/user/WsMsgList.aspx", q -> {
            String user = user(q);
            if (user.length() == 0)
                return failure("请先登录");
            JSONArray all = conversation(user, q.getOrDefault("toUID", "")), shown = new JSONArray();
            int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), pageCount = Math.max(1, (all.length() + 9) / 10);
            for (int i = Math.max(0, all.length() - page * 10); i < all.length() - (page - 1) * 10; i++) {
                JSONObject message = all.getJSONObject(i);
                shown.put(new JSONObject().put("Time", message.getString("Time")).put("Text", message.getString("Text")).put("Mine", message.getString("From").equals(user)));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Messages", shown)
                    .put("Paging", new JSONObject().put("Page", page).put("PageCount", pageCount));
        });
        route("/weshop/user/WsMsgAdd.aspx", q -> {
            String user = user(q), text = q.getOrDefault("Msg", "").trim();
            if (user.length() == 0 || text.length() == 0)
                return failure(user.length() == 0 ? "请先登录" : "消息不能为空");
            JSONObject message = new JSONObject().put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())).put("Text", text).put("From", user);
            conversation(user, q.getOrDefault("toUID", "")).put(message);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("Data", new JSONObject().put("Time", message.getString("Time")).put("Text", text).put("Mine", true));
        });
        route("/pay/PayGet.aspx", q -> {
            JSONArray all = orders(q), due = new JSONArray();
            for (int i = 0; all != null && i < all.length(); i++) {
                if (("," + q.getOrDefault("SourceID", "") + ",").contains("," + all.getJSONObject(i).getInt("ID") + ","))
                    due.put(all.get(i));
            }
            if (due.length() == 0)
                return failure(all == null ? "请先登录" : "订单不存在");
            double total = 0;
            for (int i = 0; i < due.length(); i++) {
                if (!due.getJSONObject(i).getString("State").equals("unpaid"))
                    return failure("订单已付款");
                total += Double.parseDouble(total(due.getJSONObject(i)));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("PayInfo", "trade_no=" + q.get("SourceID") + "&total_fee=" + String.format("%.2f", total)).put("SignKey", "key-" + q.get("SourceID"));
        });
        route("/weshop/order/WsOrderPayCheck.aspx", q -> {
            JSONArray all = orders(q);
            if (all == null)
                return failure("请先登录");
            String ids = "," + q.getOrDefault("TID", "") + "," + q.getOrDefault("TIDs", "") + ",";
            boolean named = false, paid = true;
            for (int i = 0; i < all.length(); i++) {
                if (ids.contains("," + all.getJSONObject(i).getInt("ID") + ",")) {
                    named = true;
                    paid &= !all.getJSONObject(i).getString("State").equals("unpaid");
                }
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Paid", named && paid);
        });
        route("/weshop/order/WsOrderConfirm.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemID", ""));
            JSONArray addresses = receivers(q);
            if (item == null || addresses == null)
                return failure(item == null ? "商品不存在" : "请先登录");
            JSONObject receiver = new JSONObject();
            for (int i = 0; i < addresses.length(); i++) {
                if (i == 0 || addresses.getJSONObject(i).getBoolean("IsDefault"))
                    receiver = addresses.getJSONObject(i);
            }
            JSONObject shop = shop(item), details = item.getJSONObject("Item");
            String seller = String.valueOf(shop.getInt("OwnerHpUid"));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("Order", new JSONObject().put("HasAddress", addresses.length() > 0).put("Receiver", receiver).put("Coupons", coupons(q, shop))
                            .put("OrderIdentity", "oi-" + System.nanoTime()).put("Deliver", "express")
                            .put("Sellers", new JSONArray().put(new JSONObject().put("PayUid", seller).put("Uid", seller))))
                    .put("Sku", new JSONObject().put("ItemKey", "k" + details.getInt("ItemID")).put("SkuID", Integer.parseInt(q.getOrDefault("SkuID", "1")))
                            .put("ItemID", details.getInt("ItemID")).put("BuyCount", Integer.parseInt(q.getOrDefault("BuyCount", "1"))).put("Stock", details.getInt("Stock"))
                            .put("Price", details.getJSONObject("Price").getString("Value")).put("Title", details.getString("Title")))
                    .put("CouponDetail", shop.has("Promotion") ? shop.getJSONObject("Promotion").getJSONArray("Detail") : new JSONArray())
                    .put("Action", new JSONObject().put("Title", "购买须知").put("ActionType", 10).put("ActionParam", "PageID=agreement"))
                    .put("Discount", promotion(shop, Double.parseDouble(details.getJSONObject("Price").getString("Value")) * Integer.parseInt(q.getOrDefault("BuyCount", "1"))))
                    .put("Postage", shop.getJSONObject("Freight").optString(String.valueOf(receiver.optInt("City")))).put("CurrencySymbol", "¥");
        });
        route("/weshop/order/WsPriceInfo.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemKey", "k").substring(1));
            if (item == null)
                return failure("商品不存在");
            String discount = promotion(shop(item), Double.parseDouble(item.getJSONObject("Item").getJSONObject("Price").getString("Value")) * Integer.parseInt(q.getOrDefault("Count", "1")));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                    .put("CouponInfo", new JSONObject().put("Count", discount.equals("0") ? 0 : 1).put("Discount", discount))
                    .put("PostageInfo", new JSONObject().put("Fee", freight(q, shop(item)))).put("FeeInfo", new JSONObject().put("Count", 0));
        });
        route("/weshop/order/WsOrderSubmit.aspx", q -> {
            JSONObject item = state.getJSONObject("items").optJSONObject(q.getOrDefault("ItemId", ""));
            if (item == null || receiver(q) == null)
                return failure(item == null ? "商品不存在" : "请选择收货地址");
            if (freight(q, shop(item)).length() == 0)
                return failure(shop(item).getString("Title") + "不配送到该地区");
            if (state.getJSONObject("orderIdentities").has(q.getOrDefault("OrderIdentity", "")))
                return failure("订单已提交");
            state.getJSONObject("orderIdentities").put(q.getOrDefault("OrderIdentity", ""), true);
            return placed(q, new JSONArray().put(line(item, Integer.parseInt(q.getOrDefault("BuyCount", "1")))), shop(item), q.getOrDefault("BuyComment", ""), q.get("couponId"));
        });
        route("/weshop/order/WsOrderCartConfirm.aspx", q -> {
            JSONArray groups = cart(q), addresses = receivers(q), shown = new JSONArray();
            if (groups == null)
                return failure("请先登录");
            double discount = 0;
            String keys = "," + q.getOrDefault("ItemKeys", "") + ",";
            for (int g = 0; g < groups.length(); g++) {
                JSONObject group = groups.getJSONObject(g);
                JSONArray lines = new JSONArray();
                int count = 0;
                for (int i = 0; i < group.getJSONArray("Items").length(); i++) {
                    JSONObject item = group.getJSONArray("Items").getJSONObject(i);
                    if (keys.contains("," + item.getString("ItemKey") + ",")) {
                        lines.put(new JSONObject().put("Name", item.getString("Title")).put("Price", item.getString("Price")).put("Count", item.getInt("Quantity")).put("ItemKey", item.getString("ItemKey")));
                        count += item.getInt("Quantity");
                    }
                }
                if (lines.length() == 0)
                    continue;
                JSONObject shop = state.getJSONObject("shops").getJSONObject(String.valueOf(group.getInt("GroupID"))), promotion = shop.optJSONObject("Promotion");
                discount += Double.parseDouble(promotion(shop, goods(lines)));
                shown.put(new JSONObject().put("GroupID", group.getInt("GroupID")).put("Title", group.getString("GroupName")).put("Count", count).put("Subtitle", "")
                        .put("Detail", "共" + lines.length() + "种商品").put("HasPromotion", promotion != null).put("Lines", lines).put("Coupons", coupons(q, shop))
                        .put("Gifts", promotion != null ? promotion.getJSONArray("Gifts") : new JSONArray()));
            }
            String cartId = "c" + System.nanoTime();
            state.getJSONObject("cartOrders").put(cartId, q.getOrDefault("ItemKeys", ""));
            JSONObject receiver = new JSONObject();
            for (int i = 0; i < addresses.length(); i++) {
                if (i == 0 || addresses.getJSONObject(i).getBoolean("IsDefault"))
                    receiver = addresses.getJSONObject(i);
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("CartID", cartId).put("Groups", shown)
                    .put("CartInfo", new JSONObject().put("AddressAction", new JSONObject().put("Title", "配送说明").put("ActionType", 10).put("ActionParam", "PageID=agreement"))
                            .put("HasReceiver", addresses.length() > 0).put("Receiver", receiver).put("OrderIdentity", "oi-" + System.nanoTime()))
                    .put("Discount", String.format("%.2f", discount)).put("CurrencySymbol", "¥");
        });
        route("/weshop/order/WsOrderCartYunfeiCalculator.aspx", q -> {
            JSONArray groups = cart(q), items = new JSONArray();
            String keys = "," + state.getJSONObject("cartOrders").optString(q.getOrDefault("cartId", ""), "-") + ",";
            for (int g = 0; groups != null && g < groups.length(); g++) {
                String rate = state.getJSONObject("shops").getJSONObject(String.valueOf(groups.getJSONObject(g).getInt("GroupID"))).getJSONObject("Freight").optString(q.getOrDefault("cityId", ""));
                if (ordered(groups.getJSONObject(g), keys))
                    items.put(new JSONObject().put("GroupID", groups.getJSONObject(g).getInt("GroupID"))
                            .put("Quote", rate.length() > 0 ? new JSONObject().put("State", 1).put("Title", "快递").put("Price", rate) : new JSONObject().put("State", 0).put("Title", "不配送到该地区")));
            }
            return items.length() == 0 ? failure("订单不存在") : new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Items", items);
        });
        route("/weshop/order/WsOrderCartSubmit.aspx", q -> {
            JSONArray groups = cart(q);
            String keys = "," + state.getJSONObject("cartOrders").optString(q.getOrDefault("CartID", ""), "-") + ",";
            boolean known = receiver(q) != null;
            if (groups == null || !known || keys.equals(",-,"))
                return failure(groups == null ? "请先登录" : !known ? "请选择收货地址" : "订单不存在");
            for (int g = 0; g < groups.length(); g++) {
                JSONObject shop = state.getJSONObject("shops").getJSONObject(String.valueOf(groups.getJSONObject(g).getInt("GroupID")));
                if (ordered(groups.getJSONObject(g), keys) && freight(q, shop).length() == 0)
                    return failure(shop.getString("Title") + "不配送到该地区");
            }
            if (state.getJSONObject("orderIdentities").has(q.getOrDefault("OrderIdentity", "")))
                return failure("订单已提交");
            state.getJSONObject("orderIdentities").put(q.getOrDefault("OrderIdentity", ""), true);
            String tids = "";
            for (int g = groups.length() - 1; g >= 0; g--) {
                JSONArray items = groups.getJSONObject(g).getJSONArray("Items"), goods = new JSONArray();
                for (int i = items.length() - 1; i >= 0; i--) {
                    JSONObject item = items.getJSONObject(i);
                    if (keys.contains("," + item.getString("ItemKey") + ",")) {
                        goods.put(new JSONObject().put("GoodsID", i + 1).put("ItemID", item.getInt("ItemID")).put("Title", item.getString("Title")).put("PreTitle", "").put("Spec", item.getString("Spec"))
                                .put("ImageUrl", item.getString("ImageUrl")).put("Price", item.getString("Price")).put("Quantity", item.getInt("Quantity")));
                        items.remove(i);
                    }
                }
                String shop = String.valueOf(groups.getJSONObject(g).getInt("GroupID"));
                if (goods.length() > 0)
                    tids += (tids.length() > 0 ? "," : "") + placed(q, goods, state.getJSONObject("shops").getJSONObject(shop), q.getOrDefault("sellerComment_" + shop, ""),
                            q.get("counponId_" + shop)).getString("TradeID");
                if (items.length() == 0)
                    groups.remove(g);
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("NeedPay", true).put("TIDs", tids)
                    .put("PayTypes", new JSONArray().put(new JSONObject().put("Name", "支付宝")));
        });
        route("/weshop/push/WsCheckNew.aspx", q -> {
            if (user(q).length() == 0)
                return failure("请先登录");
            JSONArray news = new JSONArray(), all = state.getJSONArray("news");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getLong("NewLastID") > Long.parseLong(q.getOrDefault("LastID", "0")))
                    news.put(all.get(i));
            }
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Items", news);
        });
        route("/weshop/item/WsItemFavList.aspx", q -> {
            String user = user(q);
            if (user.length() == 0)
                return failure("请先登录");
            JSONArray mine = new JSONArray();
            for (java.util.Iterator<String> keys = state.getJSONObject("items").keys(); keys.hasNext(); ) {
                JSONObject item = state.getJSONObject("items").getJSONObject(keys.next()), details = item.getJSONObject("Item");
                for (int i = 0; i < item.getJSONArray("Favs").length(); i++) {
                    if (item.getJSONArray("Favs").getJSONObject(i).getString("User").equals(user))
                        mine.put(new JSONObject().put("Title", details.getString("Title")).put("ImageUrl", details.getJSONArray("Images").getJSONObject(0).getString("Url"))
                                .put("Actions", new JSONArray().put(new JSONObject().put("Title", details.getString("Title")).put("ActionType", 20).put("ActionParam", "ItemID=" + details.getInt("ItemID")))));
                }
            }
            return page(new JSONObject(), "Items", mine, q, 20);
        });
        route("/weshop/list/WsList.aspx", q -> {
            JSONObject list = state.getJSONObject("lists").optJSONObject(q.getOrDefault("ListID", ""));
            if (list == null)
                return failure("列表不存在");
            JSONObject answer = new JSONObject().put("Title", list.optString("Title")).put("Navigation", list.optJSONArray("Navigation"));
            return page(answer, list.has("Items") ? "Items" : "Images", list.getJSONArray(list.has("Items") ? "Items" : "Images"), q, list.getInt("PageSize"));
        });
        route("/weshop/item/WsItemList.aspx", q -> {
            JSONArray products = state.getJSONObject("productLists").optJSONArray(q.getOrDefault("ListID", ""));
            return products == null ? failure("列表不存在") : page(new JSONObject(), "Items", products, q, 20);
        });
        route("/weshop/content/WsContentShow.aspx", q -> {
            String source = q.getOrDefault("SourceID", "");
            JSONObject page = state.getJSONObject("pages").optJSONObject(source.length() > 0 ? source : q.getOrDefault("PageID", ""));
            if (page == null)
                return failure("页面不存在");
            JSONArray pages = page.getJSONArray("Pages");
            int number = Math.min(Integer.parseInt(q.getOrDefault("CurrentPage", "1")), pages.length());
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Title", page.getString("Title"))
                    .put("WebUrl", page.optString("WebUrl")).put("PageCount", pages.length()).put("Html", pages.getString(number - 1))
                    .put("Detail", page.optJSONObject("Detail"));
        });
        route("/weshop/module/WsModulePage.aspx", q -> {
            JSONObject module = state.getJSONObject("modules").optJSONObject(q.getOrDefault("ModuleID", ""));
            return module == null ? failure("模块不存在") : new JSONObject(module.toString()).put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/index/WsActionItems.aspx", q -> new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
                .put("Actions", state.getJSONObject("actionGroups").optJSONArray(q.getOrDefault("GroupID", ""))));
        route("/weshop/shake/WsShake.aspx", q -> {
            JSONArray finds = state.getJSONArray("shake");
            if (finds.length() == 0)
                return failure("没有摇到");
            int next = state.optInt("shakeIndex") % finds.length();
            state.put("shakeIndex", next + 1);
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("Item", finds.get(next));
        });
        route("/weshop/action/WsActionPage.aspx", q -> {
            JSONObject page = state.getJSONObject("actionPages").optJSONObject(q.getOrDefault("SourceID", ""));
            return page == null ? failure("页面不存在") : new JSONObject(page.toString()).put("StatusInfo", new JSONObject().put("Success", true));
        });
        route("/weshop/action/WsActionSend.aspx", q -> {
            JSONObject page = state.getJSONObject("actionPages").optJSONObject(q.getOrDefault("SourceID", ""));
            String text = q.getOrDefault("Text", "");
            if (page == null || text.length() == 0 || text.length() > 140)
                return failure(page == null ? "页面不存在" : "内容不能为空，也不能超过140字");
            page.append("Messages", new JSONObject().put("Text", text).put("Checked", "1".equals(q.get("Checked"))));
            return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true));
        });
        server.createContext("/weshop/img/WsImageView.aspx", exchange -> {
            String source = query(exchange.getRequestURI()).getOrDefault("SourceID", "");
            StringBuilder html = new StringBuilder("<html><body>");
            for (String image : state.optJSONObject("imagePages").optString(source, source).split(",")) {
                html.append("<p><img src=\"/").append(image).append("?w=480&h=360\"></p>");
            }
            byte[] body = html.append("</body></html>").toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/media/", exchange -> {
            int rate = 8000;
            ByteArrayOutputStream wav = new ByteArrayOutputStream();
            java.io.DataOutputStream data = new java.io.DataOutputStream(wav);
            data.writeBytes("RIFF");
            data.writeInt(Integer.reverseBytes(36 + rate));
            data.writeBytes("WAVEfmt ");
            data.writeInt(Integer.reverseBytes(16));
            data.writeShort(Short.reverseBytes((short) 1));
            data.writeShort(Short.reverseBytes((short) 1));
            data.writeInt(Integer.reverseBytes(rate));
            data.writeInt(Integer.reverseBytes(rate));
            data.writeShort(Short.reverseBytes((short) 1));
            data.writeShort(Short.reverseBytes((short) 8));
            data.writeBytes("data");
            data.writeInt(Integer.reverseBytes(rate));
            for (int i = 0; i < rate; i++) {
                data.writeByte((int) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate)));
            }
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.size());
            try (OutputStream out = exchange.getResponseBody()) {
                wav.writeTo(out);
            }
        });
        server.createContext("/img/", exchange -> {
            Map<String, String> q = query(exchange.getRequestURI());
            int width = Math.max(1, Integer.parseInt(q.getOrDefault("w", "0"))), height = Math.max(1, Integer.parseInt(q.getOrDefault("h", "0")));
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode() & 0xffffff));
            graphics.fillRect(0, 0, width, height);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        pushServer = new java.net.ServerSocket(URI.create(baseUrl).getPort() + 1, 0, java.net.InetAddress.getByName("127.0.0.1"));
        accept = new Thread(() -> {
            try {
                while (true) {
                    java.net.Socket client = pushServer.accept();
                    String login = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream(), "UTF-8")).readLine();
                    pushClients.put(client, login == null ? "" : login);
                }
            } catch (java.io.IOException closed) {
                // the server stopped
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** The socket push server (on the port after the app's): whether a client has connected. */
    public boolean hasPushClient() {
        return !pushClients.isEmpty();
    }

    /** Pushes a message, one JSON line, to the clients of a user: those whose login names a session of the user. */
    public void push(String user, JSONObject message) throws Exception {
        for (Map.Entry<java.net.Socket, String> client : pushClients.entrySet()) {
            if (state.getJSONObject("sessions").optString(client.getValue()).equals(user)) {
                OutputStream out = client.getKey().getOutputStream();
                out.write((message.toString() + "\n").getBytes("UTF-8"));
                out.flush();
            }
        }
    }

    public void stop() {
        server.stop(0);
        try {
            pushServer.close();
            // the port is free only once the accepting thread has left accept()
            accept.join(1000);
            for (java.net.Socket client : pushClients.keySet()) {
                client.close();
            }
        } catch (java.io.IOException | InterruptedException e) {
            // already closed
        }
    }

    private interface Endpoint {
        JSONObject answer(Map<String, String> query) throws Exception;
    }

    /** One page of a list, by the query's CurrentPage and PageSize (else the list's own size). */
    private static JSONObject page(JSONObject answer, String key, JSONArray all, Map<String, String> q, int pageSize) throws Exception {
        int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
        int size = Integer.parseInt(q.getOrDefault("PageSize", String.valueOf(pageSize)));
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
            slice.put(all.get(i));
        }
        int pageCount = (all.length() + size - 1) / size;
        return answer.put("StatusInfo", new JSONObject().put("Success", true)).put(key, slice)
                .put("Paging", new JSONObject().put("Page", page).put("PageSize", size).put("PageCount", pageCount));
    }

    /** The user of the query's session, "" without one. */
    private String user(Map<String, String> q) throws Exception {
        return state.getJSONObject("sessions").optString(q.getOrDefault("LoginStr", ""));
    }

    private static JSONArray prepend(JSONObject first, JSONArray rest) throws Exception {
        JSONArray all = new JSONArray().put(first);
        for (int i = 0; i < rest.length(); i++) {
            all.put(rest.get(i));
        }
        return all;
    }

    /** The name of the user of a uid, "" if there is none. */
    private String userByUid(String uid) throws Exception {
        for (java.util.Iterator<String> names = state.getJSONObject("users").keys(); names.hasNext(); ) {
            String name = names.next();
            if (String.valueOf(state.getJSONObject("users").getJSONObject(name).optInt("Uid")).equals(uid))
                return name;
        }
        return "";
    }

    /** The messages between a user and the user of a uid, the oldest first. */
    private JSONArray conversation(String user, String uid) throws Exception {
        String key = user + "-" + uid;
        if (!state.getJSONObject("messages").has(key))
            state.getJSONObject("messages").put(key, new JSONArray());
        return state.getJSONObject("messages").getJSONArray(key);
    }

    /** A favourite as the app reads it: its id, the user's id and picture. */
    private JSONObject fav(JSONObject fav) throws Exception {
        return new JSONObject().put("ID", fav.getInt("ID")).put("Uid", fav.getInt("Uid")).put("PicUrl", baseUrl + "/" + fav.getString("Pic") + "?w=48&h=48");
    }

    /** The addresses of the session's user, null without a session. */
    private JSONArray receivers(Map<String, String> q) throws Exception {
        String user = state.getJSONObject("sessions").optString(q.getOrDefault("LoginStr", ""));
        if (user.length() == 0)
            return null;
        if (!state.getJSONObject("receivers").has(user))
            state.getJSONObject("receivers").put(user, new JSONArray());
        return state.getJSONObject("receivers").getJSONArray(user);
    }

    /** A line of goods of an order: the item and how many. */
    private static JSONObject line(JSONObject item, int quantity) throws Exception {
        JSONObject details = item.getJSONObject("Item");
        return new JSONObject().put("GoodsID", details.getInt("ItemID")).put("ItemID", details.getInt("ItemID")).put("Title", details.getString("Title"))
                .put("PreTitle", "").put("Spec", "").put("ImageUrl", details.getJSONArray("Images").getJSONObject(0).getString("Url"))
                .put("Price", details.getJSONObject("Price").getString("Value")).put("Quantity", quantity);
    }

    /**
     * An unpaid order of the user with these goods from the shop, sold by its owner, with the
     * remark and the amount of the coupon chosen (one of the user's usable ones), else what the
     * shop's promotion takes off its goods, off its total:
     * the answer a submit gives.
     */
    private JSONObject placed(Map<String, String> q, JSONArray goods, JSONObject shop, String remark, String couponId) throws Exception {
        int id = state.getInt("nextOrderId");
        state.put("nextOrderId", id + 1);
        JSONObject order = new JSONObject().put("ID", id).put("Shop", shop.getString("Title")).put("UserID", shop.getInt("OwnerHpUid")).put("State", "unpaid")
                .put("Goods", goods).put("Remark", remark).put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                .put("Freight", Double.parseDouble(freight(q, shop)));
        JSONArray coupons = coupons(q, shop), owned = state.getJSONObject("coupons").has(user(q)) ? state.getJSONObject("coupons").getJSONObject(user(q)).getJSONArray("Owned") : new JSONArray();
        for (int i = 0; i < coupons.length(); i++) {
            if (String.valueOf(coupons.getJSONObject(i).optInt("ID")).equals(couponId))
                order.put("Discount", Double.parseDouble(coupons.getJSONObject(i).getString("Amount")));
        }
        for (int i = 0; order.has("Discount") && i < owned.length(); i++) {
            if (String.valueOf(owned.getJSONObject(i).optInt("CouponID")).equals(couponId))
                owned.getJSONObject(i).put("Used", true);
        }
        if (!order.has("Discount"))
            order.put("Discount", Double.parseDouble(promotion(shop, goods(goods))));
        orders(q).put(order);
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)).put("NeedPay", true).put("TradeID", String.valueOf(id))
                .put("PayTypes", new JSONArray().put(new JSONObject().put("Name", "支付宝")));
    }

    /** The orders of the session's user; null without a session. */
    private JSONArray orders(Map<String, String> q) throws Exception {
        String user = user(q);
        if (user.length() == 0)
            return null;
        if (!state.getJSONObject("orders").has(user))
            state.getJSONObject("orders").put(user, new JSONArray());
        return state.getJSONObject("orders").getJSONArray(user);
    }

    /** The session's user's order of the query's OID (the last, if given twice); null if there is none. */
    private JSONObject order(Map<String, String> q) throws Exception {
        return byId(orders(q), q.get("OID"));
    }

    /** The entry of the list (none: null) whose ID is the one given; null if there is none. */
    private static JSONObject byId(JSONArray all, String id) throws Exception {
        for (int i = 0; all != null && i < all.length(); i++) {
            if (String.valueOf(all.getJSONObject(i).getInt("ID")).equals(id))
                return all.getJSONObject(i);
        }
        return null;
    }

    /** An order's total: its goods, less its coupon's amount (or its shop's promotion's), and its freight. */
    private static String total(JSONObject order) throws Exception {
        return String.format("%.2f", Math.max(0, goods(order.getJSONArray("Goods")) - order.optDouble("Discount", 0)) + order.optDouble("Freight", 0));
    }

    /** What lines of goods cost: each line's price times its quantity (or count). */
    private static double goods(JSONArray lines) throws Exception {
        double total = 0;
        for (int g = 0; g < lines.length(); g++)
            total += Double.parseDouble(lines.getJSONObject(g).getString("Price")) * lines.getJSONObject(g).optInt("Quantity", lines.getJSONObject(g).optInt("Count"));
        return total;
    }

    private static String stateName(JSONObject order) throws Exception {
        return new JSONObject("{\"unpaid\":\"待付款\",\"paid\":\"待发货\",\"shipped\":\"已发货\",\"finished\":\"已完成\",\"argued\":\"投诉中\"}").getString(order.getString("State"));
    }

    /**
     * What can be done with an order: unpaid, pay (in the detail also tell that it is paid) or
     * cancel with a reason; paid, contact the seller or cancel with a reason; shipped,
     * confirm the receipt or ask a refund (and, in the detail, track the parcels).
     */
    private static JSONArray orderActions(JSONObject order, boolean detail) throws Exception {
        String oid = "OID=" + order.getInt("ID");
        JSONArray actions = new JSONArray();
        if (order.getString("State").equals("unpaid")) {
            actions.put(new JSONObject().put("Title", "付款").put("ActionType", 290).put("SourceID", String.valueOf(order.getInt("ID"))).put("UIControl", 60235))
                    .put(new JSONObject().put("Title", "取消订单").put("ActionType", 245).put("ActionParam", oid));
            if (detail)
                actions.put(new JSONObject().put("Title", "付款确认").put("ActionType", 291).put("SourceID", String.valueOf(order.getInt("ID"))).put("UIControl", 60235));
        }
        if (order.getString("State").equals("paid"))
            actions.put(new JSONObject().put("Title", "联系卖家").put("ActionType", 200008).put("ActionParam", "toUID=" + order.getInt("UserID")))
                    .put(new JSONObject().put("Title", "取消订单").put("ActionType", 245).put("ActionParam", oid));
        if (order.getString("State").equals("shipped")) {
            actions.put(new JSONObject().put("Title", "确认收货").put("ActionType", 243).put("ActionParam", oid))
                    .put(new JSONObject().put("Title", "申请退款").put("ActionType", 245).put("ActionParam", oid));
            if (detail)
                actions.put(new JSONObject().put("Title", "查看物流").put("ActionType", 244).put("ActionParam", oid));
        }
        return actions;
    }

    /** The session's user's coupons not expired, then the shop's promotion, if it has one: what an order of the shop may use. */
    private JSONArray coupons(Map<String, String> q, JSONObject shop) throws Exception {
        JSONArray coupons = new JSONArray();
        JSONObject mine = state.getJSONObject("coupons").optJSONObject(user(q));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (int i = 0; mine != null && i < mine.getJSONArray("Owned").length(); i++) {
            JSONObject coupon = mine.getJSONArray("Owned").getJSONObject(i);
            if (coupon.optInt("CouponID") > 0 && !coupon.optBoolean("Used") && coupon.optString("End", "9999").compareTo(today) >= 0)
                coupons.put(new JSONObject(coupon.toString()).put("ID", coupon.getInt("CouponID"))
                        .put("Requirement", coupon.optString("Threshold", "0")).put("Reward", coupon.optString("Amount")));
        }
        if (shop.has("Promotion"))
            coupons.put(new JSONObject().put("Type", 0).put("Title", shop.getJSONObject("Promotion").getString("Title")));
        return coupons;
    }

    /** The session's user's address that the query's ReceiverId names; null if there is none. */
    private JSONObject receiver(Map<String, String> q) throws Exception {
        return byId(receivers(q), q.get("ReceiverId"));
    }

    /** The shop's freight to the city of the query's receiver; "" if it does not deliver there. */
    private String freight(Map<String, String> q, JSONObject shop) throws Exception {
        JSONObject receiver = receiver(q);
        return receiver == null ? "" : shop.getJSONObject("Freight").optString(String.valueOf(receiver.getInt("City")));
    }

    /** What the shop's promotion takes off goods of this amount: the most of its steps reached, "0" without one. */
    private static String promotion(JSONObject shop, double goods) throws Exception {
        JSONArray steps = shop.has("Promotion") ? shop.getJSONObject("Promotion").getJSONArray("Detail") : new JSONArray();
        String off = "0";
        for (int i = 0; i < steps.length(); i++) {
            if (goods >= steps.getJSONObject(i).optDouble("Threshold", 0) && steps.getJSONObject(i).getDouble("Amount") > Double.parseDouble(off))
                off = steps.getJSONObject(i).getString("Amount");
        }
        return off;
    }

    /** Whether a cart group has a line among the keys (",k1,k2,"). */
    private static boolean ordered(JSONObject group, String keys) throws Exception {
        for (int i = 0; i < group.getJSONArray("Items").length(); i++) {
            if (keys.contains("," + group.getJSONArray("Items").getJSONObject(i).getString("ItemKey") + ","))
                return true;
        }
        return false;
    }

    /** The shop of an item. */
    private JSONObject shop(JSONObject item) throws Exception {
        return state.getJSONObject("shops").getJSONObject(String.valueOf(item.getJSONObject("Shop").getInt("ShopID")));
    }

    /** The cart of the session's user, by shop; null without a session. */
    private JSONArray cart(Map<String, String> q) throws Exception {
        String user = state.getJSONObject("sessions").optString(q.getOrDefault("LoginStr", ""));
        if (user.length() == 0)
            return null;
        if (!state.getJSONObject("carts").has(user))
            state.getJSONObject("carts").put(user, new JSONArray());
        return state.getJSONObject("carts").getJSONArray(user);
    }

    /** An address from the query; a default one makes the others not default. */
    private static JSONObject saveAddress(JSONObject address, Map<String, String> q, JSONArray all) throws Exception {
        boolean isDefault = "true".equals(q.get("IsDefault"));
        for (int i = 0; isDefault && i < all.length(); i++) {
            all.getJSONObject(i).put("IsDefault", false);
        }
        return address.put("Province", Integer.parseInt(q.getOrDefault("Province", "0"))).put("City", Integer.parseInt(q.getOrDefault("City", "0")))
                .put("District", Integer.parseInt(q.getOrDefault("District", "0"))).put("Address", q.getOrDefault("address", ""))
                .put("ReceiverName", q.getOrDefault("receiverName", "")).put("MobileNumber", q.getOrDefault("mobileNumber", ""))
                .put("PostCode", q.getOrDefault("postCode", "")).put("IsDefault", isDefault);
    }

    private String regionName(int id) throws Exception {
        JSONObject regions = state.getJSONObject("regions");
        for (java.util.Iterator<String> keys = regions.keys(); keys.hasNext(); ) {
            JSONArray level = regions.getJSONArray(keys.next());
            for (int i = 0; i < level.length(); i++) {
                if (level.getJSONObject(i).getInt("ID") == id)
                    return level.getJSONObject(i).getString("Name");
            }
        }
        return "";
    }

    private static JSONObject failure(String message) throws Exception {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", false).put("Message", message));
    }

    private static Map<String, String> query(URI uri) throws java.io.UnsupportedEncodingException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private void route(String path, Endpoint endpoint) {
        server.createContext(path, exchange -> {
            try {
                Map<String, String> q = query(exchange.getRequestURI());
                byte[] sent = exchange.getRequestBody().readAllBytes();
                q.put("BodyLength", String.valueOf(sent.length));
                q.put("Method", exchange.getRequestMethod());
                q.put("Body", new String(sent, "UTF-8"));
                byte[] body = endpoint.answer(q).toString().getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
    }
}
