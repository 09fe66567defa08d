// Stand-in for the app's backend server: login, profile, matches, teams, contests, scores and leaderboards.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.BackendServer.obj;

/**
 * Registers request handlers on the given server that read and change the shared in-memory Store,
 * using a six-digit OTP login, profiles, match lists, team building and validation, contest
 * joining with balance charges, team switching, leaderboards and scorecards. The static helpers
 * build the JSON-like maps these handlers return and derive rows, selection percentages, ranks,
 * prizes and cricket totals from stored innings, bowling overs and ball strings.
 */
class ClassicEndpoints {
    static void register(BackendServer s) {
        Store st = s.store;

        s.post("add-tempUser", false, r -> {
            String mobile = r.param("mobile", "").trim();
            if (!mobile.matches("[0-9]{10}")) return obj("success", false, "message", "Enter a valid mobile number");
            Store.Otp o = st.otps.get(mobile);
            if (o == null) {
                o = new Store.Otp();
                o.otp = String.format("%06d", st.random.nextInt(1_000_000));
                o.tempUser = st.nextId("TMP");
                st.otps.put(mobile, o);
            }
            o.referCode = r.param("referCode", "").trim();
            // The OTP is only printed to standard output here, and no message reaches the phone,
            // even though the reply says the OTP was sent.
            System.out.println("stand-in OTP for " + mobile + ": " + o.otp);
            return obj("success", true, "message", "OTP sent to " + mobile, "data", obj("tempUser", o.tempUser));
        });

        s.post("login-otp", false, r -> {
            String mobile = r.param("mobile", "").trim();
            Store.Otp o = st.otps.get(mobile);
            String temp = r.param("tempUser", "");
            if (o == null || !o.otp.equals(r.param("otp", "").trim()) || !(temp.isEmpty() || temp.equals(o.tempUser)))
                return obj("success", false, "message", "Invalid OTP");
            st.otps.remove(mobile);
            Store.User u = st.userByMobile(mobile);
            if (u == null) {
                u = st.newUser(mobile);
                u.bonus = Store.JOIN_BONUS;
                st.addTxn(u, "reward", "Signup bonus", Store.JOIN_BONUS, 1);
                for (Store.User ref : st.users.values())
                    if (!ref.bot && ref != u && ref.refercode.equalsIgnoreCase(o.referCode)) {
                        u.referredBy = ref.id;
                        ref.bonus += Store.JOIN_BONUS;
                        st.addTxn(ref, "reward", "Referral bonus", Store.JOIN_BONUS, 1);
                    }
            }
            return obj("success", true, "message", "Login successful", "data", obj("token", st.login(u), "userid", u.id,
                    "new_user", u.team.isEmpty(), "team", u.team, "mobile", u.mobile));
        });

        s.get("userFullDetails", true, r -> {
            Store.User u = r.user;
            return obj("success", true, "data", obj("username", u.username, "mobile", u.mobile, "email", u.email,
                    "dob", u.dob, "image", st.url(u.image), "state", u.state, "team", u.team, "refer_code", u.refercode, "totalbalance", num(u.total()),
                    "pincode", u.pincode, "PanVerified", u.panVerified, "BankVerified", u.bankVerified,
                    "verified", u.panVerified == 1 && u.bankVerified == 1 ? "1" : "0"));
        });

        s.post("editprofile", true, r -> {
            Store.User u = r.user;
            String team = r.param("team");
            if (team != null && !team.trim().equals(u.team)) {
                team = team.trim();
                if (u.teamEdited) return obj("success", false, "message", "Team name can be changed only once");
                if (team.length() < 3) return obj("success", false, "message", "Please enter valid team name");
                for (Store.User o : st.users.values())
                    if (o != u && o.team.equalsIgnoreCase(team))
                        return obj("success", false, "message", "This team name is already taken");
            }
            String mobile = r.param("mobile");
            if (mobile != null && !mobile.equals(u.mobile)) {
                if (!mobile.matches("[0-9]{10}")) return obj("success", false, "message", "Enter a valid mobile number");
                if (st.userByMobile(mobile) != null) return obj("success", false, "message", "This mobile number is already registered");
                u.mobile = mobile;
            }
            if (team != null && !team.equals(u.team)) {
                u.teamEdited = !u.team.isEmpty();
                u.team = team;
            }
            u.username = r.param("username", u.username);
            u.email = r.param("email", u.email);
            u.dob = r.param("dob", u.dob);
            u.state = r.param("state", u.state);
            u.pincode = r.param("pincode", u.pincode);
            return obj("success", true, "message", "Profile updated successfully");
        });

        s.post("imageUploadUser", true, r -> {
            byte[] img = r.files.get("image");
            if (img == null || img.length == 0) return obj("status", false, "message", "Please select an image");
            r.user.image = st.saveFile(img, ".png");
            return obj("status", true, "message", "Profile image updated", "data", obj("image_url", st.url(r.user.image)));
        });

        s.get("getmainbanner", false, r -> {
            List<Object> l = new ArrayList<>();
            for (String b : st.seed.banners) l.add(obj("image", st.url(b)));
            return obj("success", true, "data", l);
        });

        s.get("getnotification", true, r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Notice n : st.notices)
                if (n.userId == null || n.userId.equals(r.user.id)) l.add(0, obj("title", n.title, "createdAt", n.createdAt));
            return obj("success", true, "data", l);
        });

        s.get("getmatchlist", true, r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Match m : byStart(st, "upcoming")) l.add(matchRow(st, m));
            return obj("success", true, "data", obj("upcomingMatches", l));
        });

        s.get("newjoinedmatches", true, r -> joinedMatches(st, r.user, "upcoming", false));
        s.get("livematches", true, r -> joinedMatches(st, r.user, "live", false));
        s.get("all-completed-matches", true, r -> joinedMatches(st, r.user, "completed", false));

        s.get("getAllNewContests", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            List<Object> l = new ArrayList<>();
            String cat = null;
            for (Store.Contest c : st.contests.values()) {
                if (!c.matchkey.equals(m.id) || c.overId != null) continue;
                int joined = st.contestEntries(c.id).size();
                if (joined >= c.t.maximum_user && myEntries(st, r.user, c).isEmpty()) continue;
                if (!c.t.catname.equals(cat)) l.add(obj("type", "category", "catname", cat = c.t.catname));
                l.add(contestRow(st, r.user, c));
            }
            return obj("success", true, "data", l);
        });

        s.get("myjoinedcontests", true, r -> joinedContests(st, r, false));

        s.get("getMyTeams", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            String cid = r.param("matchchallengeid", "");
            Set<String> inContest = new HashSet<>();
            for (Store.Entry e : st.contestEntries(cid)) inContest.add(e.teamId);
            List<Object> l = new ArrayList<>();
            for (Store.Team t : myTeams(st, r.user, m)) {
                List<Object> ps = new ArrayList<>();
                for (String id : t.players) {
                    Store.Player p = st.players.get(id);
                    ps.add(obj("id", p.id, "name", p.name, "role", p.role, "playerimg", playerImage(st, p),
                            "team", squadOf(st, m, id), "credit", p.credit, "playingstatus", playing(m),
                            "captain", id.equals(t.captain) ? 1 : 0, "vicecaptain", id.equals(t.vicecaptain) ? 1 : 0));
                }
                l.add(obj("jointeamid", t.id, "teamnumber", t.number, "selected", inContest.contains(t.id), "team1Id", m.team1,
                        "captain_id", t.captain, "vicecaptain_id", t.vicecaptain, "player", ps));
            }
            return obj("success", true, "data", l, "sport_category", sport(st));
        });

        s.get("getallplayers/{matchkey}", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey"));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            List<Object> l = new ArrayList<>();
            for (Store.Player p : st.matchPlayers(m)) {
                double[] sel = selection(st, m, p.id);
                l.add(obj("playerid", p.id, "p_id", p.id, "name", p.name, "role", p.role, "team", st.sideOf(m, p.id),
                        "team_short_name", squadOf(st, m, p.id), "image", playerImage(st, p), "credit", p.credit,
                        "points", m.status.equals("upcoming") ? p.points : st.fantasyPoints(m, p.id),
                        "playingstatus", playing(m), "player_selection_percentage", sel[0], "totalSelected", num(sel[0]),
                        "captain_selection_percentage", sel[1], "vice_captain_selection_percentage", sel[2]));
            }
            return obj("success", true, "data", l, "sport_category", sport(st));
        });

        s.post("createmyteam", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return obj("success", false, "message", "No such match");
            if (!m.status.equals("upcoming")) return obj("success", false, "message", "The match has already started");
            List<String> ids = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(r.param("players", "").split(","))));
            String captain = r.param("captain", ""), vc = r.param("vicecaptain", "");
            String bad = validateTeam(st, m, ids, captain, vc);
            if (bad != null) return obj("success", false, "message", bad);
            int number = r.intParam("teamnumber", 0);
            Store.Team team = null;
            for (Store.Team t : myTeams(st, r.user, m)) {
                if (t.number == number) team = t;
                else if (new HashSet<>(t.players).equals(new HashSet<>(ids)) && t.captain.equals(captain) && t.vicecaptain.equals(vc))
                    return obj("success", false, "message", "You have already created this team (Team " + t.number + ")");
            }
            if (team == null) {
                if (number < 1) number = myTeams(st, r.user, m).size() + 1;
                team = new Store.Team();
                team.id = st.nextId("T");
                team.userId = r.user.id;
                team.matchkey = m.id;
                team.number = number;
                st.teams.put(team.id, team);
            }
            team.players = ids;
            team.captain = captain;
            team.vicecaptain = vc;
            return obj("success", true, "message", "Team " + team.number + " saved", "data", obj("teamid", team.id));
        });

        s.get("getUsableBalance", true, r -> {
            Store.Contest c = st.contests.get(r.param("matchchallengeid", ""));
            if (c == null) return BackendServer.status(404, obj("success", false, "message", "No such contest"));
            Store.User u = r.user;
            return obj("success", true, "data", obj("entryfee", num(c.t.entryfee), "bonus", num(Math.min(u.bonus, st.bonusUsable(c))),
                    "usablebalance", num(u.deposit + u.winning)));
        });

        s.post("joinContest", true, r -> {
            Store.Contest c = st.contests.get(r.param("matchchallengeid", ""));
            if (c == null || c.overId != null) return obj("success", false, "message", "No such contest");
            Store.Match m = st.matches.get(c.matchkey);
            if (!m.status.equals("upcoming")) return obj("success", false, "message", "The match has already started");
            List<Store.Entry> mine = myEntries(st, r.user, c);
            Set<String> joined = new HashSet<>();
            for (Store.Entry e : mine) joined.add(e.teamId);
            List<Store.Team> add = new ArrayList<>();
            for (String id : new LinkedHashSet<>(Arrays.asList(r.param("jointeamid", "").split(",")))) {
                Store.Team t = st.teams.get(id.trim());
                if (t == null || !t.userId.equals(r.user.id) || !t.matchkey.equals(m.id) || t.overId != null)
                    return obj("success", false, "message", "Invalid team");
                if (!joined.contains(t.id)) add.add(t);
            }
            if (add.isEmpty()) return obj("success", true, "message", "You have already joined this contest with these teams");
            int limit = c.t.multi_entry == 0 ? 1 : c.t.team_limit;
            if (mine.size() + add.size() > limit)
                return obj("success", false, "message", "You can join this contest with at most " + limit + (limit == 1 ? " team" : " teams"));
            if (st.contestEntries(c.id).size() + add.size() > c.t.maximum_user)
                return obj("success", false, "message", "This contest is full");
            if (!st.charge(r.user, c, add.size())) return obj("success", false, "message", "Insufficient balance");
            for (Store.Team t : add) st.addEntry(c, t);
            st.addNotice(r.user, "You joined " + c.t.catname + " of " + m.team1 + " vs " + m.team2 + " with " + add.size() + (add.size() == 1 ? " team" : " teams"));
            return obj("success", true, "message", "Contest joined successfully");
        });

        s.post("switchteams", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return obj("success", false, "message", "No such match");
            if (!m.status.equals("upcoming")) return obj("success", false, "message", "The match has already started");
            JsonArray list;
            try {
                list = JsonParser.parseString(r.param("switchteam", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return obj("success", false, "message", "Invalid switch request");
            }
            for (JsonElement el : list) {
                Store.Entry e = st.entries.get(el.getAsJsonObject().get("joinleaugeid").getAsString());
                Store.Team t = st.teams.get(el.getAsJsonObject().get("newjointeamid").getAsString().split(",")[0].trim());
                if (e == null || !e.userId.equals(r.user.id) || t == null || !t.userId.equals(r.user.id) || !t.matchkey.equals(m.id))
                    return obj("success", false, "message", "Invalid team");
                for (Store.Entry o : st.contestEntries(e.contestId))
                    if (o != e && o.teamId.equals(t.id)) return obj("success", false, "message", "Team " + t.number + " has already joined this contest");
                e.teamId = t.id;
            }
            return obj("success", true, "message", "Team switched successfully");
        });

        s.get("myleaderboard", true, r -> myLeaderboard(st, r));
        s.get("liveRanksLeaderboard", true, r -> liveRanks(st, r, false));

        s.get("viewteam", true, r -> {
            Store.Team t = st.teams.get(r.param("jointeamid", ""));
            if (t == null || !t.matchkey.equals(r.param("matchkey", ""))) return obj("success", false, "message", "No such team");
            Store.Match m = st.matches.get(t.matchkey);
            if (!t.userId.equals(r.user.id) && m.status.equals("upcoming"))
                return obj("success", false, "message", "Other teams can be seen once the match starts");
            List<Object> l = new ArrayList<>();
            for (String id : t.players) {
                Store.Player p = st.players.get(id);
                l.add(obj("id", p.id, "name", p.name, "role", p.role, "team", st.sideOf(m, id), "credit", p.credit,
                        "points", st.fantasyPoints(m, id), "playingstatus", playing(m), "image", playerImage(st, p),
                        "captain", id.equals(t.captain) ? 1 : 0, "vicecaptain", id.equals(t.vicecaptain) ? 1 : 0));
            }
            return obj("success", true, "data", l, "sport_category", sport(st));
        });

        s.get("getPlayerInfo", true, r -> {
            Store.Player p = st.players.get(r.param("playerid", ""));
            if (p == null) return BackendServer.status(404, obj("success", false, "message", "No such player"));
            Store.Squad sq = null;
            for (Store.Squad q : st.squads.values()) if (q.players.contains(p)) sq = q;
            List<Object> played = new ArrayList<>();
            for (Store.Match m : st.matches.values()) {
                if (m.status.equals("upcoming") || !(m.team1.equals(sq.code) || m.team2.equals(sq.code))) continue;
                played.add(obj("short_name", m.team1 + " vs " + m.team2, "matchdate", st.time(m.start).substring(0, 10),
                        "total_points", num(st.fantasyPoints(m, p.id)), "selectper", num(selection(st, m, p.id)[0]) + "%"));
            }
            return obj("success", true, "data", obj("name", p.name, "image", playerImage(st, p), "team", sq.name,
                    "battingstyle", p.battingstyle, "bowlingstyle", p.bowlingstyle, "nationality", sq.nationality, "dob", p.dob,
                    "credit", p.credit, "points", p.points, "matches", played));
        });

        s.get("viewPlayerState", false, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            List<Store.Player> ps = st.matchPlayers(m);
            ps.sort(Comparator.comparing((Store.Player p) -> -st.fantasyPoints(m, p.id)));
            List<Object> l = new ArrayList<>();
            for (Store.Player p : ps)
                l.add(obj("name", p.name, "team", squadOf(st, m, p.id), "role", st.position(p.role).name,
                        "totalSelected", num(selection(st, m, p.id)[0]), "points", st.fantasyPoints(m, p.id), "image", playerImage(st, p)));
            return obj("success", true, "data", l);
        });

        s.get("getlivescores", true, r -> liveScores(st, r, false));

        s.get("matchlivescore", true, r -> {
            Store.Match m = st.matches.get(r.param("matchkey", ""));
            if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
            List<Object> l = new ArrayList<>();
            for (Store.Innings in : m.innings) {
                Store.Squad sq = st.squads.get(in.team.equals("team1") ? m.team1 : m.team2);
                Set<String> batted = new HashSet<>();
                List<Object> bats = new ArrayList<>();
                for (Store.Batting b : in.batsmen) {
                    batted.add(b.player);
                    bats.add(obj("name", st.players.get(b.player).name, "howOut", b.how_out, "runs", String.valueOf(b.runs),
                            "balls", String.valueOf(b.balls), "fours", String.valueOf(b.fours), "sixes", String.valueOf(b.sixes),
                            "strikeRate", b.balls == 0 ? "0.00" : String.format("%.2f", b.runs * 100.0 / b.balls),
                            "dismissal", b.how_out.equals("not out") ? "" : b.how_out));
                }
                List<String> dnb = new ArrayList<>();
                for (Store.Player p : sq.players) if (!batted.contains(p.id)) dnb.add(p.name);
                List<Object> bowls = new ArrayList<>();
                for (Store.Bowling b : in.bowlers) {
                    int balls = balls(b.overs);
                    bowls.add(obj("name", st.players.get(b.player).name, "overs", b.overs, "runs", String.valueOf(b.runs),
                            "maidens", String.valueOf(b.maidens), "wickets", String.valueOf(b.wickets),
                            "economyRate", balls == 0 ? "0.00" : String.format("%.2f", b.runs * 6.0 / balls)));
                }
                Map<String, Object> extras = new HashMap<>(in.extras);
                extras.put("total", extras(in));
                l.add(obj("short_name", sq.code, "scores", runs(in) + "/" + wickets(in) + " (" + overs(in) + ")",
                        "didNotBat", String.join(", ", dnb), "extraRuns", extras,
                        "equations", obj("runs", runs(in), "wickets", wickets(in), "overs", overs(in)), "batsmen", bats, "bowlers", bowls));
            }
            return obj("success", true, "data", l);
        });
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    static String logo(Store st, Store.Squad s) {
        return st.url("files/team-" + s.code + ".png");
    }

    static String playerImage(Store st, Store.Player p) {
        return st.url(p.image.isEmpty() ? "files/player-" + p.id + ".png" : p.image);
    }

    static String squadOf(Store st, Store.Match m, String playerId) {
        return st.sideOf(m, playerId).equals("team1") ? m.team1 : m.team2;
    }

    static int playing(Store.Match m) {
        return m.playing11_status == 1 ? 1 : -1;
    }

    static List<Store.Match> byStart(Store st, String status) {
        List<Store.Match> l = new ArrayList<>();
        for (Store.Match m : st.matches.values()) if (m.status.equals(status)) l.add(m);
        l.sort(Comparator.comparingLong(m -> status.equals("upcoming") ? m.start : -m.start));
        return l;
    }

    static List<Store.Team> myTeams(Store st, Store.User u, Store.Match m) {
        List<Store.Team> l = new ArrayList<>();
        for (Store.Team t : st.teams.values())
            if (t.userId.equals(u.id) && t.matchkey.equals(m.id) && t.overId == null) l.add(t);
        l.sort(Comparator.comparingInt(t -> t.number));
        return l;
    }

    static List<Store.Entry> myEntries(Store st, Store.User u, Store.Contest c) {
        List<Store.Entry> l = new ArrayList<>();
        for (Store.Entry e : st.contestEntries(c.id)) if (e.userId.equals(u.id)) l.add(e);
        return l;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int skip = Math.max(0, r.intParam("skip", 0)), limit = r.intParam("limit", 10);
        return all.subList(Math.min(skip, all.size()), Math.min(all.size(), skip + Math.max(0, limit)));
    }

    static Map<String, Object> sport(Store st) {
        Store.Sport sp = st.seed.sport;
        List<Object> pos = new ArrayList<>();
        for (Store.Position p : sp.positions)
            pos.add(obj("id", p.id, "sport_category_id", 1, "min_players_per_team", p.min, "max_players_per_team", p.max,
                    "name", p.name, "full_name", p.full_name, "code", p.code));
        return obj("category", sp.category, "max_players", sp.max_players, "max_credits", sp.max_credits,
                "min_players_per_team", sp.min_players_per_team, "player_positions", pos);
    }

    static Map<String, Object> contestRow(Store st, Store.User u, Store.Contest c) {
        Store.ContestTemplate t = c.t;
        int winners = 0;
        List<Object> cards = new ArrayList<>();
        for (Store.PriceCard p : t.pricecards) {
            winners = Math.max(winners, p.max_position);
            cards.add(obj("min_position", p.min_position, "max_position", p.max_position, "price", num(p.price)));
        }
        int mine = myEntries(st, u, c).size();
        int joined = st.contestEntries(c.id).size();
        Map<String, Object> row = obj("type", "contest", "catname", t.catname, "matchchallengeid", c.id,
                "is_bonus", t.is_bonus, "bonus_percentage", num(t.bonus_percentage), "multi_entry", t.multi_entry,
                "team_limit", String.valueOf(t.multi_entry == 0 ? 1 : t.team_limit), "matchpricecards", cards,
                "win_amount", num(t.win_amount), "contest_type", t.contest_type, "maximum_user", t.maximum_user,
                "joinedusers", joined, "totalwinners", winners,
                "winning_percentage", t.maximum_user > 0 ? winners * 100.0 / t.maximum_user : 0,
                "isselected", mine >= (t.multi_entry == 0 ? 1 : t.team_limit) || (mine > 0 && joined >= t.maximum_user),
                "entryfee", num(t.entryfee), "refercode", c.refercode, "confirmed_challenge", t.confirmed,
                "confirmed_flexible", 0);
        if (t.discounted_price > 0) row.put("discounted_price", t.discounted_price);
        if (c.overId != null) row.put("matchOverContestid", c.id);
        return row;
    }

    static Map<String, Object> matchRow(Store st, Store.Match m) {
        Store.Squad a = st.squads.get(m.team1), b = st.squads.get(m.team2);
        return obj("id", m.id, "name", a.code + " vs " + b.code, "format", m.format, "series", m.series,
                "seriesname", m.seriesname, "team1name", a.code, "team2name", b.code, "teamfullname1", a.name,
                "teamfullname2", b.name, "team1logo", logo(st, a), "team2logo", logo(st, b), "mega", m.mega,
                "playing11_status", m.playing11_status, "time_start", st.time(m.start));
    }

    static String name(Store st, String pid) {
        Store.Player p = st.players.get(pid);
        return p == null ? "" : p.name;
    }

    static Map<String, Object> joinedContests(Store st, Req r, boolean over) {
        String mk = r.param("matchkey", ""), ov = over ? r.param("overId") : null;
        List<Object> l = new ArrayList<>();
        for (Store.Contest c : st.contests.values()) {
            if (!c.matchkey.equals(mk) || (c.overId != null) != over || (ov != null && !c.overId.equals(ov))) continue;
            List<Store.Entry> mine = myEntries(st, r.user, c);
            if (mine.isEmpty()) continue;
            Map<String, Object> row = contestRow(st, r.user, c);
            List<Store.Entry> all = st.contestEntries(c.id);
            List<Object> teams = new ArrayList<>();
            Store.Entry best = null;
            double won = 0;
            for (Store.Entry e : mine) {
                Store.Team t = st.teams.get(e.teamId);
                teams.add(over ? obj("onestar", name(st, t.extra.get("onestar")), "twostar", name(st, t.extra.get("twostar")),
                        "threestar", name(st, t.extra.get("threestar")), "teamnumber", t.number, "jointeamid", t.id)
                        : obj("captain", name(st, t.captain), "vicecaptain", name(st, t.vicecaptain)));
                if (best == null || st.rank(e, all) < st.rank(best, all)) best = e;
                won += st.prize(c, st.rank(e, all));
            }
            row.put("userTeams", teams);
            row.put("userteamnumber", st.teams.get(best.teamId).number);
            row.put("userpoints", st.points(best));
            row.put("userrank", st.rank(best, all));
            row.put("totalwinning", won);
            l.add(row);
        }
        return obj("success", true, "data", l);
    }

    static Map<String, Object> myLeaderboard(Store st, Req r) {
        List<Store.Entry> all = st.contestEntries(r.param("matchchallengeid", ""));
        all.sort(Comparator.comparing(e -> e.userId.equals(r.user.id) ? 0 : 1));
        List<Object> l = new ArrayList<>();
        for (Store.Entry e : page(all, r)) {
            Store.User u = st.users.get(e.userId);
            Store.Team t = st.teams.get(e.teamId);
            l.add(obj("image", st.url(u.image), "team", u.team, "teamnumber", t.number, "jointeamid", t.id, "joinleaugeid", e.id));
        }
        return obj("success", true, "total_joined_teams", all.size(), "data", l);
    }

    static Map<String, Object> liveRanks(Store st, Req r, boolean over) {
        Store.Contest c = st.contests.get(r.param("matchchallengeid", ""));
        if (c == null || over && c.overId == null) return obj("status", false, "message", "No such contest");
        List<Store.Entry> all = st.contestEntries(c.id);
        Map<String, Integer> ranks = new HashMap<>();
        for (Store.Entry e : all) ranks.put(e.id, st.rank(e, all));
        all.sort(Comparator.comparing((Store.Entry e) -> e.userId.equals(r.user.id) ? 0 : 1).thenComparing(e -> ranks.get(e.id)));
        List<Object> l = new ArrayList<>();
        for (Store.Entry e : page(all, r)) {
            Store.User u = st.users.get(e.userId);
            Store.Team t = st.teams.get(e.teamId);
            double prize = st.prize(c, ranks.get(e.id));
            l.add(obj("image", st.url(u.image), "teamname", u.team, "teamnumber", t.number, "points", num(st.points(e)),
                    "getcurrentrank", String.valueOf(ranks.get(e.id)), "winingamount", prize > 0 ? num(prize) : "",
                    "jointeamid", t.id, "joinleaugeid", e.id, "userid", u.id));
        }
        return obj("status", true, "total_joined_teams", all.size(), "data", obj("jointeams", l));
    }

    static Object liveScores(Store st, Req r, boolean over) {
        Store.Match m = st.matches.get(r.param("matchkey", ""));
        if (m == null) return BackendServer.status(404, obj("success", false, "message", "No such match"));
        Map<String, Object> d = obj();
        for (String side : new String[]{"team1", "team2"}) {
            int n = 0;
            String k = side.equals("team1") ? "Team1" : "Team2";
            for (int i = 1; i <= 2; i++) {
                d.put(k + "_Totalruns" + i, "0");
                d.put(k + "_Totalwickets" + i, "0");
                d.put(k + "_Totalovers" + i, "0");
            }
            for (Store.Innings in : m.innings) {
                if (!in.team.equals(side)) continue;
                n++;
                d.put(k + "_Totalruns" + n, String.valueOf(runs(in)));
                d.put(k + "_Totalwickets" + n, String.valueOf(wickets(in)));
                d.put(k + "_Totalovers" + n, overs(in));
            }
        }
        double won = 0;
        for (Store.Contest c : st.contests.values()) {
            if (!c.matchkey.equals(m.id) || (c.overId != null) != over) continue;
            List<Store.Entry> all = st.contestEntries(c.id);
            for (Store.Entry e : myEntries(st, r.user, c)) won += st.prize(c, st.rank(e, all));
        }
        d.put("Winning_Status", result(st, m));
        d.put("Win_amount", num(won));
        if ((over || m.status.equals("live")) && !m.innings.isEmpty()) d.put("overinformation", overInfo(st, m));
        return obj("success", true, "data", d);
    }

    static Map<String, Object> joinedMatches(Store st, Store.User u, String status, boolean over) {
        List<Object> l = new ArrayList<>();
        for (Store.Match m : byStart(st, status)) {
            Set<String> contests = new HashSet<>(), teams = new HashSet<>();
            for (Store.Entry e : st.entries.values()) {
                Store.Contest c = st.contests.get(e.contestId);
                if (e.userId.equals(u.id) && c.matchkey.equals(m.id) && (c.overId != null) == over) {
                    contests.add(c.id);
                    teams.add(e.teamId);
                }
            }
            if (contests.isEmpty()) continue;
            Store.Squad a = st.squads.get(m.team1), b = st.squads.get(m.team2);
            Map<String, Object> row = obj("matchkey", m.id, "series_name", m.seriesname, "series_id", m.series,
                    "team1ShortName", a.code, "team2ShortName", b.code, "team1fullname", a.name, "team2fullname", b.name,
                    "team1logo", logo(st, a), "team2logo", logo(st, b), "joinedcontest", contests.size(),
                    "total_teams", over ? teams.size() : myTeams(st, u, m).size(), "start_date", st.time(m.start),
                    "playing11_status", m.playing11_status, "status", status,
                    "final_status", status.equals("live") ? "pending" : status.equals("completed") ? (m.reviewed ? "isReviewed" : "completed") : "",
                    "type", over ? "overs" : "classic");
            if (!over) row.put("matchname", a.code + " vs " + b.code);
            l.add(row);
        }
        return obj("success", true, "message", l.isEmpty() ? "No matches joined" : "", "data", l);
    }

    static double[] selection(Store st, Store.Match m, String pid) {
        int total = 0, sel = 0, cap = 0, vc = 0;
        for (Store.Team t : st.teams.values()) {
            if (!t.matchkey.equals(m.id) || t.overId != null) continue;
            total++;
            if (t.players.contains(pid)) sel++;
            if (pid.equals(t.captain)) cap++;
            if (pid.equals(t.vicecaptain)) vc++;
        }
        if (total == 0) return new double[3];
        return new double[]{pct(sel, total), pct(cap, total), pct(vc, total)};
    }

    static double pct(int a, int b) {
        return Math.round(a * 10000.0 / b) / 100.0;
    }

    static String validateTeam(Store st, Store.Match m, List<String> ids, String captain, String vc) {
        Store.Sport sp = st.seed.sport;
        if (ids.size() != sp.max_players) return "Please select " + sp.max_players + " players";
        Map<String, Integer> roles = new HashMap<>();
        int side1 = 0;
        double credits = 0;
        List<Store.Player> pool = st.matchPlayers(m);
        for (String id : ids) {
            Store.Player p = st.players.get(id);
            if (p == null || !pool.contains(p)) return "Invalid player " + id;
            roles.merge(p.role, 1, Integer::sum);
            if (st.sideOf(m, id).equals("team1")) side1++;
            credits += p.credit;
        }
        for (Store.Position pos : sp.positions) {
            int n = roles.getOrDefault(pos.code, 0);
            if (n < pos.min || n > pos.max)
                return "Select " + pos.min + " to " + pos.max + " " + pos.full_name;
        }
        int maxSide = sp.max_players - sp.min_players_per_team;
        if (side1 > maxSide || ids.size() - side1 > maxSide) return "You can select maximum " + maxSide + " players from a team";
        if (credits > sp.max_credits + 1e-9) return "Your team uses more than " + sp.max_credits + " credits";
        if (!ids.contains(captain) || !ids.contains(vc)) return "Please select captain and vice captain";
        if (captain.equals(vc)) return "Captain and vice captain must be different players";
        return null;
    }

    static int balls(String overs) {
        String[] p = overs.split("\\.");
        return Integer.parseInt(p[0]) * 6 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    static int extras(Store.Innings in) {
        int e = 0;
        for (int v : in.extras.values()) e += v;
        return e;
    }

    static int runs(Store.Innings in) {
        int r = extras(in);
        for (Store.Batting b : in.batsmen) r += b.runs;
        return r;
    }

    static int wickets(Store.Innings in) {
        int w = 0;
        for (Store.Batting b : in.batsmen) if (!b.how_out.equals("not out")) w++;
        return w;
    }

    static String overs(Store.Innings in) {
        int b = 0;
        for (Store.Bowling o : in.bowlers) b += balls(o.overs);
        return b / 6 + (b % 6 == 0 ? "" : "." + b % 6);
    }

    static String result(Store st, Store.Match m) {
        if (m.innings.isEmpty()) return m.status.equals("upcoming") ? "Match yet to start" : "Toss done";
        Store.Innings first = m.innings.get(0);
        String bat1 = first.team.equals("team1") ? m.team1 : m.team2;
        if (m.innings.size() == 1) return bat1 + " batting: " + runs(first) + "/" + wickets(first) + " (" + overs(first) + ")";
        Store.Innings second = m.innings.get(1);
        String bat2 = second.team.equals("team1") ? m.team1 : m.team2;
        int target = runs(first) + 1, need = target - runs(second);
        if (m.status.equals("live"))
            return need <= 0 ? bat2 + " reached the target" : bat2 + " need " + need + " runs in " + (120 - balls(overs(second))) + " balls";
        if (need <= 0) return bat2 + " won by " + (10 - wickets(second)) + " wickets";
        if (need == 1) return "Match tied";
        return bat1 + " won by " + (need - 1) + " runs";
    }

    static Map<String, Object> overInfo(Store st, Store.Match m) {
        Store.Innings in = m.innings.get(m.innings.size() - 1);
        Map<String, Object> o = obj();
        String[] keys = {"batsman1Name", "strikebatsmen", "batsman2Name", "nonstrikebatsmen"};
        int k = 0;
        for (Store.Batting b : in.batsmen)
            if (b.how_out.equals("not out") && k < 4) {
                o.put(keys[k++], st.players.get(b.player).name);
                o.put(keys[k++], obj("runs", b.runs, "balls_faced", b.balls));
            }
        Store.Bowling bw = in.bowlers.get(in.bowlers.size() - 1);
        o.put("bowlername", st.players.get(bw.player).name);
        o.put("bowler", obj("wickets", bw.wickets, "runs_conceded", bw.runs, "overs", bw.overs));
        Store.Over cur = null;
        for (Store.Over ov : m.overs) if (!ov.balls.isEmpty()) cur = ov;
        o.put("overs", cur == null ? new ArrayList<>() : ballRows(cur.balls));
        return o;
    }

    static List<Object> ballRows(List<String> balls) {
        List<Object> l = new ArrayList<>();
        int legal = 0;
        for (String b : balls) {
            boolean wide = b.equals("wd"), nb = b.equals("nb");
            int lb = b.startsWith("lb") ? Integer.parseInt(b.substring(2)) : 0;
            int bye = !b.startsWith("lb") && b.startsWith("b") ? Integer.parseInt(b.substring(1)) : 0;
            int bat = b.matches("[0-9]+") ? Integer.parseInt(b) : 0;
            if (!wide && !nb) legal++;
            String shown = b.startsWith("lb") ? lb + "lb" : bye > 0 ? bye + "b" : b;
            l.add(obj("ball", String.valueOf(legal), "score", shown, "bat_run", bat, "bye_run", bye, "legbye_run", lb,
                    "noball_run", nb ? 1 : 0, "wide_run", wide ? 1 : 0, "wicket", b.equals("w")));
        }
        return l;
    }
}
