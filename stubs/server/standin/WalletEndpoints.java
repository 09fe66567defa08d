// Stand-in for the app's backend server: wallet, deposits, withdrawals, transactions and KYC.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.obj;
import static standin.ClassicEndpoints.num;

class WalletEndpoints {
    static void register(BackendServer s) {
        Store st = s.store;
        Map<String, Store.Txn> utrs = new HashMap<>();
        Map<String, Map<String, String>> banks = new HashMap<>(), pans = new HashMap<>();

        s.get("getbalance", true, r -> {
            Store.User u = r.user;
            return obj("success", true, "data", obj("totalamount", num(u.total()), "bonus", num(u.bonus),
                    "winning", num(u.winning), "balance", num(u.deposit)));
        });

        s.get("getoffers", true, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : st.seed.offers) {
                JsonObject o = e.getAsJsonObject();
                l.add(obj("id", o.get("id").getAsString(), "title", o.get("title").getAsString(),
                        "userTime", o.get("days").getAsInt(), "maxAmount", o.get("maxAmount").getAsInt()));
            }
            return obj("success", true, "data", l);
        });

        s.post("requestaddcash", true, r -> {
            double amt = amount(r.param("amount"));
            if (amt <= 0) return obj("success", false, "message", "Please enter a valid amount");
            return obj("success", true, "data", obj("Order_id", st.nextId("order_"), "amount", num(amt)));
        });

        s.get("getVersion", true, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : st.seed.paymentDetails) {
                JsonObject o = e.getAsJsonObject();
                l.add(obj("qrcode", st.url(o.get("qrcode").getAsString()), "upi", o.get("upi").getAsString(),
                        "name", o.get("name").getAsString()));
            }
            return obj("success", true, "data", obj("paymentDetails", BackendServer.GSON.toJson(l)));
        });

        s.post("depositRequest", true, r -> {
            double amt = amount(r.param("amount"));
            String utr = r.param("userTransactionId", "").trim();
            byte[] shot = r.files.get("image");
            if (amt <= 0) return obj("status", false, "message", "Please enter a valid amount");
            if (utr.isEmpty()) return obj("status", false, "message", "Please enter transaction id");
            if (shot == null || shot.length == 0) return obj("status", false, "message", "Please upload screenshot");
            Store.Txn old = utrs.get(utr);
            if (old != null && !old.userId.equals(r.user.id))
                return obj("status", false, "message", "This transaction id has already been used");
            if (old == null) {
                st.saveFile(shot, ".png");
                utrs.put(utr, st.addTxn(r.user, "deposit", "Deposit", amt, 0));
            }
            return obj("status", true, "message", "Your deposit request of ₹" + num(utrs.get(utr).amount)
                    + " has been submitted. It will be added to your balance once approved.");
        });

        s.post("requestwithdraw", true, r -> {
            Store.User u = r.user;
            double amt = amount(r.param("amount"));
            String type = r.param("type", "");
            boolean verified = u.panVerified == 1 && u.bankVerified == 1;
            if (amt <= 0) return obj("status", false, "message", "Please enter a valid amount to withdraw");
            if (!type.matches("phonePe|gPay|bank")) return obj("status", false, "message", "Please select a withdrawal method");
            if ((amt > 50 || type.equals("bank")) && !verified)
                return obj("status", false, "message", "Please verify your account first");
            if (amt > u.winning + 1e-9) return obj("status", false, "message", "Insufficient balance to withdraw");
            u.winning -= amt;
            st.addTxn(u, "withdraw", "Withdrawal (" + type + ")", amt, 0);
            return obj("status", true, "message", "Your withdrawal request of ₹" + num(amt) + " has been submitted.");
        });

        s.get("mytransactions", true, r -> {
            String type = r.param("type", "all");
            Map<String, List<Object>> days = new LinkedHashMap<>();
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd"), out = new SimpleDateFormat("dd MMM yyyy");
            for (int i = st.txns.size() - 1; i >= 0; i--) {
                Store.Txn t = st.txns.get(i);
                if (!t.userId.equals(r.user.id) || !(type.equals("all") || t.kind.equals(type))) continue;
                days.computeIfAbsent(out.format(in.parse(t.dateTime.substring(0, 10))), k -> new ArrayList<>())
                        .add(obj("type", t.title, "dateTime", t.dateTime, "amount", num(t.amount), "paymentStatus", t.paymentStatus));
            }
            List<Object> l = new ArrayList<>();
            days.forEach((d, rows) -> l.add(obj("date", d, "data", rows)));
            return obj("success", true, "data", l);
        });

        s.get("getbankdetails", true, r -> details(st, banks.get(r.user.id), "No bank account added yet"));

        s.post("bankrequest", true, r -> {
            Store.User u = r.user;
            String name = r.param("accountholder", "").trim(), accno = r.param("accno", "").trim(),
                    ifsc = r.param("ifsc", "").trim().toUpperCase(), type = r.param("type", "");
            byte[] img = r.files.get("image");
            String err = u.bankVerified == 0 || u.bankVerified == 1 ? "Your bank account details are already submitted."
                    : name.length() < 3 ? "Please enter valid name"
                    : accno.length() < 6 ? "Please enter valid account number"
                    : !accno.equals(r.param("confirm_accno", "").trim()) ? "Account number & confirm account number doesn't matched"
                    : !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Please enter valid IFSC Code"
                    : !type.matches("Saving|Current") ? "Please select account type"
                    : img == null || img.length == 0 ? "Please select image first" : null;
            if (err != null) return obj("success", false, "message", err);
            Map<String, String> b = new LinkedHashMap<>();
            b.put("accountholdername", name);
            b.put("accno", accno);
            b.put("confirm_accno", accno);
            b.put("ifsc", ifsc);
            b.put("type", type);
            b.put("image", st.saveFile(img, ".png"));
            banks.put(u.id, b);
            u.bankVerified = 0;
            return obj("success", true, "message", "Your bank account request has been submitted successfully.");
        });

        s.get("getpandetails", true, r -> details(st, pans.get(r.user.id), "No PAN card added yet"));

        s.post("panrequest", true, r -> {
            Store.User u = r.user;
            String name = r.param("panname", "").trim(), number = r.param("pannumber", "").trim().toUpperCase();
            byte[] img = r.files.get("image");
            Date dob = null;
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
                f.setLenient(false);
                dob = f.parse(r.param("dob", "").trim());
            } catch (Exception ignored) {
            }
            Calendar adult = Calendar.getInstance();
            adult.add(Calendar.YEAR, -18);
            String err = u.panVerified == 0 || u.panVerified == 1 ? "Your PAN card details are already submitted."
                    : name.length() < 3 ? "Please enter valid name"
                    : !number.matches("[A-Z]{5}[0-9]{4}[A-Z]") ? "Please enter a valid PAN number"
                    : dob == null ? "Please enter date of birth"
                    : dob.after(adult.getTime()) ? "You must be at least 18 years old"
                    : img == null || img.length == 0 ? "Please select image first..." : null;
            if (err != null) return obj("status", false, "message", err);
            Map<String, String> p = new LinkedHashMap<>();
            p.put("panname", name);
            p.put("pannumber", number);
            p.put("pandob", new SimpleDateFormat("yyyy-MM-dd").format(dob));
            p.put("type", r.param("type", "PAN"));
            p.put("image", st.saveFile(img, ".png"));
            pans.put(u.id, p);
            u.panVerified = 0;
            return obj("status", true, "message", "Your pan card request has been successfully submitted.");
        });
    }

    static Object details(Store st, Map<String, String> d, String none) {
        if (d == null) return obj("status", false, "message", none);
        Map<String, String> data = new LinkedHashMap<>(d);
        data.put("image", st.url(d.get("image")));
        return obj("status", true, "data", data);
    }

    static double amount(String v) {
        try {
            double d = Double.parseDouble(v.trim());
            return Double.isFinite(d) ? d : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
