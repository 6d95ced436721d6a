/*
 * Holds a fixed, in-code catalogue of records, one per bank. Each record is built positionally
 * from four values: a display name in Cyrillic, a logo image URL, an identifier string, and a
 * dotted reverse-domain string that may be null. Nothing here fetches, parses or changes data.
 * Callers read the list through the singleton, and they get the entries in declaration order. No
 * other state or call order is involved.
 */
package app.bank

import ru.teldevex.petshop.network.models.response.BankAppInfoResponse

/**
 * As a Kotlin object, this is a single shared instance. Its list is built once, when the object is
 * first accessed, and every caller then sees that same list. The list is typed with a network
 * response model, but here it is built from literals rather than received from a network call.
 */
object BankAppList {
    /**
     * This is a read-only List from listOf, so callers cannot add or remove entries through it.
     * The identifier is not a unique key. Two entries share the same display name and the same
     * identifier but differ in logo URL and fourth value. A first-match lookup by identifier (for
     * example, first or find) returns the earlier of the two, while a filter returns both. The
     * identifier usually matches the logo's file name without its extension; the second of those
     * two entries is the exception, because its logo name carries an extra suffix. The fourth
     * value is not unique either. Several entries repeat the same string, so a reverse lookup by
     * that value can match many banks. One entry passes null as its fourth value, so code that
     * reads that field must handle null. Most logos end in .png, but a few end in .jpg, so code
     * should not assume one image format from the URL.
     */
    val banks = listOf(
        BankAppInfoResponse(
            "Сбербанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000111.png",
            "bank100000000111",
            "ru.sberbankmobile"
        ),
        BankAppInfoResponse(
            "Тинькофф Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000004.png",
            "bank100000000004",
            "com.idamob.tinkoff.android"
        ),
        BankAppInfoResponse(
            "Банк ВТБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000005.png",
            "bank100000000005",
            "ru.vtb24.mobilebanking.android"
        ),
        BankAppInfoResponse(
            "АЛЬФА-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000008.png",
            "bank100000000008",
            "ru.alfabank.mobile.android"
        ),
        BankAppInfoResponse(
            "Райффайзенбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000007.png",
            "bank100000000007",
            "ru.raiffeisennews"
        ),
        BankAppInfoResponse(
            "Банк ОТКРЫТИЕ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000015.png",
            "bank100000000015",
            "com.openbank"
        ),
        BankAppInfoResponse(
            "Газпромбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000001.png",
            "bank100000000001",
            "ru.gazprombank.android.mobilebank.app"
        ),
        BankAppInfoResponse(
            "Промсвязьбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000010.png",
            "bank100000000010",
            "logo.com.mbanking"
        ),
        BankAppInfoResponse(
            "Совкомбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000013.png",
            "bank100000000013",
            "ru.sovcomcard.halva.v1"
        ),
        BankAppInfoResponse(
            "РОСБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000012.png",
            "bank100000000012",
            "ru.rosbank.android"
        ),
        BankAppInfoResponse(
            "Россельхозбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000020.png",
            "bank100000000020",
            "ru.rshb.dbo"
        ),
        BankAppInfoResponse(
            "МОСКОВСКИЙ КРЕДИТНЫЙ БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000025.png",
            "bank100000000025",
            "ru.mkb.mobile"
        ),
        BankAppInfoResponse(
            "ЮниКредит Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000030.png",
            "bank100000000030",
            "ru.ucb.android"
        ),
        BankAppInfoResponse(
            "ЮниКредит Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000030_new.png",
            "bank100000000030",
            "ru.unicredit.android"
        ),
        BankAppInfoResponse(
            "Банк Синара",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000003.png",
            "bank100000000003",
            "ru.skbbank.ib"
        ),
        BankAppInfoResponse(
            "Газэнергобанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000043.png",
            "bank100000000043",
            "ru.gebank.ib"
        ),
        BankAppInfoResponse(
            "АКБ АВАНГАРД",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000028.jpg",
            "bank100000000028",
            "ru.avangard.sbp_client"
        ),
        BankAppInfoResponse(
            "ПНКО ЭЛПЛАТ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000086.png",
            "bank100000000086",
            "ru.elplat.elplat2"
        ),
        BankAppInfoResponse(
            "РНКБ Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000011.png",
            "bank100000000011",
            "com.bifit.rncbbeta"
        ),
        BankAppInfoResponse(
            "Экспобанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000044.png",
            "bank100000000044",
            "ru.ftc.faktura.expobank"
        ),
        BankAppInfoResponse(
            "Банк ВБРР",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000049.png",
            "bank100000000049",
            "com.bssys.vbrrretail"
        ),
        BankAppInfoResponse(
            "АБ РОССИЯ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000095.png",
            "bank100000000095",
            "ru.artsofte.russiafl"
        ),
        BankAppInfoResponse(
            "ДБО Фактура",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000900.png",
            "bank100000000900",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "КБ Хлынов",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000056.png",
            "bank100000000056",
            "ru.bank_hlynov.xbank"
        ),
        BankAppInfoResponse(
            "Бланк банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000053.png",
            "bank100000000053",
            "ru.ftc.faktura.vesta"
        ),
        BankAppInfoResponse(
            "КБ Солидарность",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000121.png",
            "bank100000000121",
            "com.isimplelab.ibank.solidarnost"
        ),
        BankAppInfoResponse(
            "Банк ДОМ.РФ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000082.png",
            "bank100000000082",
            "com.bssys.roscapretail"
        ),
        BankAppInfoResponse(
            "Хакасский муниципальный банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000127.png",
            "bank100000000127",
            "ru.ftc.faktura.kbhmb"
        ),
        BankAppInfoResponse(
            "МТС-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000017.png",
            "bank100000000017",
            "ru.mts.money"
        ),
        BankAppInfoResponse(
            "Банк ПСКБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000087.png",
            "bank100000000087",
            "ru.ftc.faktura.pskb"
        ),
        BankAppInfoResponse(
            "Банк Левобережный",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000052.png",
            "bank100000000052",
            "ru.ftc.faktura.nskbl"
        ),
        BankAppInfoResponse(
            "АК БАРС БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000006.png",
            "bank100000000006",
            "ru.akbars.mobile"
        ),
        BankAppInfoResponse(
            "КБ РостФинанс",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000098.png",
            "bank100000000098",
            "ru.ftc.faktura.rostfinance"
        ),
        BankAppInfoResponse(
            "БыстроБанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000092.png",
            "bank100000000092",
            "ru.ilb.bbmobile"
        ),
        BankAppInfoResponse(
            "МС Банк Рус",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000229.png",
            "bank100000000229",
            "ru.mcbankrus.MCBankRus"
        ),
        BankAppInfoResponse(
            "Кредит Европа Банк (Россия)",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000027.png",
            "bank100000000027",
            null
        ),
        BankAppInfoResponse(
            "АКБ Алмазэргиэнбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000080.png",
            "bank100000000080",
            "ru.albank.online.aebit"
        ),
        BankAppInfoResponse(
            "ИК Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000122.png",
            "bank100000000122",
            "com.bifit.mobile.citizen.icbru"
        ),
        BankAppInfoResponse(
            "БАНК ОРЕНБУРГ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000124.png",
            "bank100000000124",
            "ru.ftc.faktura.orbank"
        ),
        BankAppInfoResponse(
            "КБ АГРОПРОМКРЕДИТ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000118.png",
            "bank100000000118",
            "ru.ftc.faktura.agropromkredit"
        ),
        BankAppInfoResponse(
            "АКБ Энергобанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000159.png",
            "bank100000000159",
            "com.energobank.digital"
        ),
        BankAppInfoResponse(
            "КОШЕЛЕВ-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000146.jpg",
            "bank100000000146",
            "com.bifit.mobile.citizen.kbnk"
        ),
        BankAppInfoResponse(
            "СДМ-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000069.png",
            "bank100000000069",
            "ru.ftc.faktura.sdm"
        ),
        BankAppInfoResponse(
            "МБ Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000140.png",
            "bank100000000140",
            "com.bifit.mobile.citizen.mbb"
        ),
        BankAppInfoResponse(
            "АКБ Абсолют Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000047.png",
            "bank100000000047",
            "ru.ftc.faktura.absolutbank"
        ),
        BankAppInfoResponse(
            "КБ Модульбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000099.png",
            "bank100000000099",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "Банк Акцепт",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000135.png",
            "bank100000000135",
            "ru.ftc.faktura.akcept"
        ),
        BankAppInfoResponse(
            "КБ ЭНЕРГОТРАНСБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000139.png",
            "bank100000000139",
            "ru.ftc.faktura.etbank"
        ),
        BankAppInfoResponse(
            "СИБСОЦБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000166.png",
            "bank100000000166",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "Банк Развитие-Столица",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000172.png",
            "bank100000000172",
            "ru.ftc.faktura.razvitiestolica"
        ),
        BankAppInfoResponse(
            "Банк РЕСО Кредит",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000187.png",
            "bank100000000187",
            "ru.ftc.faktura.resokreditbank"
        ),
        BankAppInfoResponse(
            "НКО ЮМани",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000022.png",
            "bank100000000022",
            "ru.yoo.money"
        ),
        BankAppInfoResponse(
            "Банк Санкт-Петербург",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000029.png",
            "bank100000000029",
            "ru.bspb"
        ),
        BankAppInfoResponse(
            "КБ Кубань Кредит",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000050.png",
            "bank100000000050",
            "com.isimplelab.ibank.kubankredit"
        ),
        BankAppInfoResponse(
            "Точка ФК Открытие",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000065.png",
            "bank100000000065",
            "com.tochka.bank"
        ),
        BankAppInfoResponse(
            "АКБ НОВИКОМБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000177.png",
            "bank100000000177",
            "com.bssys.novikomretail"
        ),
        BankAppInfoResponse(
            "РосДорБанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000084.png",
            "bank100000000084",
            "ru.rosdorbank.physical"
        ),
        BankAppInfoResponse(
            "СКБ Приморья Примсоцбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000088.png",
            "bank100000000088",
            "ru.ftc.faktura.primsoc"
        ),
        BankAppInfoResponse(
            "Банк Саратов",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000126.png",
            "bank100000000126",
            "ru.ftc.faktura.banksaratov"
        ),
        BankAppInfoResponse(
            "Таврический Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000173.png",
            "bank100000000173",
            "ru.ftc.faktura.tavrich"
        ),
        BankAppInfoResponse(
            "Тольяттихимбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000152.png",
            "bank100000000152",
            "com.bifit.mobile.citizen.thbank"
        ),
        BankAppInfoResponse(
            "Банк Кремлевский",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000201.png",
            "bank100000000201",
            "ru.ftc.faktura.kremlevskiy"
        ),
        BankAppInfoResponse(
            "ТКБ БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000034.png",
            "bank100000000034",
            "ru.ftc.faktura.tkbbank"
        ),
        BankAppInfoResponse(
            "ЧЕЛЯБИНВЕСТБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000094.png",
            "bank100000000094",
            "ru.chelyabinvestbank.investpay"
        ),
        BankAppInfoResponse(
            "АКБ Держава",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000235.png",
            "bank100000000235",
            "ru.ftc.faktura.derzhava"
        ),
        BankAppInfoResponse(
            "НБД-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000134.png",
            "bank100000000134",
            "ru.nbd.android"
        ),
        BankAppInfoResponse(
            "БАНК СНГБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000091.png",
            "bank100000000091",
            "ru.sngb.dbo.client.android"
        ),
        BankAppInfoResponse(
            "АИКБ Енисейский объединенный банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000258.png",
            "bank100000000258",
            "ru.ftc.faktura.united"
        ),
        BankAppInfoResponse(
            "Банк Венец",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000153.png",
            "bank100000000153",
            "ru.ftc.faktura.venetsbank"
        ),
        BankAppInfoResponse(
            "Почта Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000016.png",
            "bank100000000016",
            "ru.letobank.Prometheus"
        ),
        BankAppInfoResponse(
            "Банк Русский Стандарт",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000014.png",
            "bank100000000014",
            "ru.simpls.brs2.mobbank"
        ),
        BankAppInfoResponse(
            "Дальневосточный банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000083.png",
            "bank100000000083",
            "com.bifit.dvbank"
        ),
        BankAppInfoResponse(
            "Банк Интеза",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000170.png",
            "bank100000000170",
            "ru.ftc.faktura.intesabank"
        ),
        BankAppInfoResponse(
            "ГЕНБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000037.png",
            "bank100000000037",
            "com.mmonline.mobile"
        ),
        BankAppInfoResponse(
            "ВУЗ-банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000215.png",
            "bank100000000215",
            "cb.ibank.vuz"
        ),
        BankAppInfoResponse(
            "УРАЛПРОМБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000142.png",
            "bank100000000142",
            "ru.uralprombank.mobilebanknew.googleplay"
        ),
        BankAppInfoResponse(
            "Банк Национальный стандарт",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000243.png",
            "bank100000000243",
            "ru.ftc.faktura.nsbank"
        ),
        BankAppInfoResponse(
            "Банк Екатеринбург",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000090.png",
            "bank100000000090",
            "ru.emb.android"
        ),
        BankAppInfoResponse(
            "МОРСКОЙ БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000171.png",
            "bank100000000171",
            "ru.ftc.faktura.maritimebank"
        ),
        BankAppInfoResponse(
            "Кредит Урал Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000064.png",
            "bank100000000064",
            "com.credituralbank.CUBmobilenew"
        ),
        BankAppInfoResponse(
            "Углеметбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000093.png",
            "bank100000000093",
            "com.isimplelab.isimpleceo.uglemet"
        ),
        BankAppInfoResponse(
            "РН Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000253.png",
            "bank100000000253",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "КБ СТРОЙЛЕСБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000193.png",
            "bank100000000193",
            "com.bssys.stroylesretail"
        ),
        BankAppInfoResponse(
            "Банк ИТУРУП",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000158.png",
            "bank100000000158",
            "ru.ftc.faktura.iturup"
        ),
        BankAppInfoResponse(
            "Первый Инвестиционный Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000174.png",
            "bank100000000174",
            "ru.ftc.faktura.finbank"
        ),
        BankAppInfoResponse(
            "Газтрансбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000183.png",
            "bank100000000183",
            "ru.ftc.faktura.gaztransbank"
        ),
        BankAppInfoResponse(
            "ЧЕЛИНДБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000106.png",
            "bank100000000106",
            "com.isimplelab.ibank.chelind"
        ),
        BankAppInfoResponse(
            "НИКО-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000115.png",
            "bank100000000115",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "НОКССБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000062.png",
            "bank100000000062",
            "ru.ftc.faktura.nokss"
        ),
        BankAppInfoResponse(
            "ВЛАДБИЗНЕСБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000058.png",
            "bank100000000058",
            "ru.ftc.faktura.vlbb"
        ),
        BankAppInfoResponse(
            "Кузнецкбизнесбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000195.png",
            "bank100000000195",
            "ru.ftc.faktura.kbb"
        ),
        BankAppInfoResponse(
            "Автоградбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000130.png",
            "bank100000000130",
            "ru.faktura.avtograd.person"
        ),
        BankAppInfoResponse(
            "Томскпромстройбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000206.png",
            "bank100000000206",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "АКБ МЕЖДУНАРОДНЫЙ ФИНАНСОВЫЙ КЛУБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000203.png",
            "bank100000000203",
            "ru.ftc.faktura.mfkbank"
        ),
        BankAppInfoResponse(
            "АКБ Форштадт",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000081.png",
            "bank100000000081",
            "ru.ftc.faktura.forshtadt"
        ),
        BankAppInfoResponse(
            "АКБ Солид",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000230.png",
            "bank100000000230",
            "ru.ftc.faktura.solidbank"
        ),
        BankAppInfoResponse(
            "Банк АЛЕКСАНДРОВСКИЙ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000211.png",
            "bank100000000211",
            "ru.ftc.faktura.alexbank"
        ),
        BankAppInfoResponse(
            "АКИБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000107.png",
            "bank100000000107",
            "ru.ftc.faktura.akibank"
        ),
        BankAppInfoResponse(
            "Нацинвестпромбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000185.png",
            "bank100000000185",
            "ru.ftc.faktura.nipbank"
        ),
        BankAppInfoResponse(
            "АКБ Алеф-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000113.png",
            "bank100000000113",
            "ru.ftc.faktura.alefbank"
        ),
        BankAppInfoResponse(
            "КБ ВНЕШФИНБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000248.png",
            "bank100000000248",
            "com.bifit.vfbank"
        ),
        BankAppInfoResponse(
            "КБ Урал ФД",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000151.png",
            "bank100000000151",
            "com.bssys.uralfdretail"
        ),
        BankAppInfoResponse(
            "КБ АРЕСБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000129.png",
            "bank100000000129",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "Северный Народный Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000208.png",
            "bank100000000208",
            "com.snb.online"
        ),
        BankAppInfoResponse(
            "Банк Объединенный капитал",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000182.png",
            "bank100000000182",
            "com.bifit.mobile.citizen.okbank"
        ),
        BankAppInfoResponse(
            "ТАТСОЦБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000189.png",
            "bank100000000189",
            "com.tatsotsbank.dbomobile"
        ),
        BankAppInfoResponse(
            "Норвик Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000202.png",
            "bank100000000202",
            "ru.vtkbank.android"
        ),
        BankAppInfoResponse(
            "Джей энд Ти Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000213.png",
            "bank100000000213",
            "ru.ftc.faktura.jtbank"
        ),
        BankAppInfoResponse(
            "НС Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000071.png",
            "bank100000000071",
            "ru.ftc.faktura.ns"
        ),
        BankAppInfoResponse(
            "Земский банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000066.png",
            "bank100000000066",
            "ru.ftc.faktura.zemskybank"
        ),
        BankAppInfoResponse(
            "Банк Аверс",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000154.png",
            "bank100000000154",
            "com.bssys.aversretail"
        ),
        BankAppInfoResponse(
            "КБ РУСНАРБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000194.png",
            "bank100000000194",
            "ru.rusnarbank.correqts.retail"
        ),
        BankAppInfoResponse(
            "РЕАЛИСТ БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000232.png",
            "bank100000000232",
            "ru.ftc.faktura.baikalinvestbank"
        ),
        BankAppInfoResponse(
            "Эс-Би-Ай Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000105.png",
            "bank100000000105",
            "ru.sbi.android"
        ),
        BankAppInfoResponse(
            "МЕТКОМБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000136.png",
            "bank100000000136",
            "com.metkombank.mobile"
        ),
        BankAppInfoResponse(
            "КБЭР Банк Казани",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000191.png",
            "bank100000000191",
            "com.isimplelab.ionic.kazan.fl"
        ),
        BankAppInfoResponse(
            "АКБ Трансстройбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000197.png",
            "bank100000000197",
            "com.intervale.sbp.atlas"
        ),
        BankAppInfoResponse(
            "Банк Заречье",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000205.png",
            "bank100000000205",
            "com.bifit.mobile.citizen.zarech"
        ),
        BankAppInfoResponse(
            "КБ Центр-инвест",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000059.png",
            "bank100000000059",
            "ru.centrinvest.mobilebanking2018"
        ),
        BankAppInfoResponse(
            "Датабанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000070.png",
            "bank100000000070",
            "com.mifors.izhcombank"
        ),
        BankAppInfoResponse(
            "КБ Гарант-Инвест",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000112.png",
            "bank100000000112",
            "com.intervale.sbp.atlas"
        ),
        BankAppInfoResponse(
            "СОЦИУМ-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000223.png",
            "bank100000000223",
            "com.intervale.sbp.atlas"
        ),
        BankAppInfoResponse(
            "КБ СИНКО-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000148.png",
            "bank100000000148",
            "com.intervale.sbp.atlas"
        ),
        BankAppInfoResponse(
            "ИШБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000199.png",
            "bank100000000199",
            "com.bifit.pmobile.isbank"
        ),
        BankAppInfoResponse(
            "Банк ЗЕНИТ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000045.png",
            "bank100000000045",
            "ru.zenit.android"
        ),
        BankAppInfoResponse(
            "АКБ ФОРА-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000217.png",
            "bank100000000217",
            "ru.briginvest.sense"
        ),
        BankAppInfoResponse(
            "МП Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000169.png",
            "bank100000000169",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "Банк БКФ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000227.png",
            "bank100000000227",
            "com.bifit.mobile.citizen.cfb"
        ),
        BankAppInfoResponse(
            "ГОРБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000125.png",
            "bank100000000125",
            "com.isimplelab.ionic.gorbank.prod"
        ),
        BankAppInfoResponse(
            "МОСКОМБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000176.png",
            "bank100000000176",
            "ru.ftc.faktura.moscombank"
        ),
        BankAppInfoResponse(
            "Тимер Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000144.png",
            "bank100000000144",
            "com.timerbank.retail"
        ),
        BankAppInfoResponse(
            "МОСОБЛБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000221.png",
            "bank100000000221",
            "com.mob.android"
        ),
        BankAppInfoResponse(
            "КБ Ситибанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000128.png",
            "bank100000000128",
            "com.citibank.mobile.ru"
        ),
        BankAppInfoResponse(
            "Автоторгбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000181.png",
            "bank100000000181",
            "com.bifit.atbbank"
        ),
        BankAppInfoResponse(
            "КИВИ Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000009.png",
            "bank100000000009",
            "ru.mw"
        ),
        BankAppInfoResponse(
            "БАНК УРАЛСИБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000026.png",
            "bank100000000026",
            "ru.bankuralsib.mb.android"
        ),
        BankAppInfoResponse(
            "Банк СОЮЗ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000078.png",
            "bank100000000078",
            "com.banksoyuz.artsofte"
        ),
        BankAppInfoResponse(
            "Русьуниверсалбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000165.png",
            "bank100000000165",
            "ru.rubank.ubsmobile"
        ),
        BankAppInfoResponse(
            "КБ УБРиР",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000031.png",
            "bank100000000031",
            "cb.ibank"
        ),
        BankAppInfoResponse(
            "АКБ Приморье",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000226.png",
            "bank100000000226",
            "ru.ftc.faktura.multibank"
        ),
        BankAppInfoResponse(
            "Банк ИПБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000236.png",
            "bank100000000236",
            "ru.ipb.ubsmobile"
        ),
        BankAppInfoResponse(
            "КБ Пойдём!",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000103.png",
            "bank100000000103",
            "com.openwaygroup.ic.panda.poidem"
        ),
        BankAppInfoResponse(
            "АКБ ТЕНДЕР-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000175.png",
            "bank100000000175",
            "com.bifit.mobile.citizen.tenderbank"
        ),
        BankAppInfoResponse(
            "ОТП Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000018.png",
            "bank100000000018",
            "ru.otpbank.mobile"
        ),
        BankAppInfoResponse(
            "КБ Крокус-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000212.png",
            "bank100000000212",
            "ru.krk.ubsmobile"
        ),
        BankAppInfoResponse(
            "ХКФ Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000024.png",
            "bank100000000024",
            "ru.homecredit.mycredit"
        ),
        BankAppInfoResponse(
            "КБ Ренессанс Кредит",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000032.png",
            "bank100000000032",
            "cz.bsc.rc"
        ),
        BankAppInfoResponse(
            "УКБ Белгородсоцбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000225.png",
            "bank100000000225",
            "com.bifit.mobile.citizen.belsocbank"
        ),
        BankAppInfoResponse(
            "Хайс Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000272.png",
            "bank100000000272",
            "com.hicebank.android"
        ),
        BankAppInfoResponse(
            "Севергазбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000219.png",
            "bank100000000219",
            "com.bpc.crossplatform_trading.bpc_trading"
        ),
        BankAppInfoResponse(
            "АКБ НРБанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000184.png",
            "bank100000000184",
            "com.bifit.nrb"
        ),
        BankAppInfoResponse(
            "КБ Москоммерцбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000110.png",
            "bank100000000110",
            "com.bifit.mobile.citizen.moskb"
        ),
        BankAppInfoResponse(
            "Кубаньторгбанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000180.png",
            "bank100000000180",
            "ru.isfront.android.kt"
        ),
        BankAppInfoResponse(
            "УКБ Новобанк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000222.png",
            "bank100000000222",
            "ru.ftc.faktura.novobank"
        ),
        BankAppInfoResponse(
            "СМП Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000036.png",
            "bank100000000036",
            "com.smp.android"
        ),
        BankAppInfoResponse(
            "НК Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000233.png",
            "bank100000000233",
            "com.bifit.mobile.citizen.nkbank"
        ),
        BankAppInfoResponse(
            "Тойота Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000138.png",
            "bank100000000138",
            "com.isimplelab.ibank.toyota"
        ),
        BankAppInfoResponse(
            "ББР Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000133.png",
            "bank100000000133",
            "com.bifit.mobile.private.bbr"
        ),
        BankAppInfoResponse(
            "АКБ Ланта-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000245.png",
            "bank100000000245",
            "ru.ftc.faktura.lanta"
        ),
        BankAppInfoResponse(
            "КБ Долинск",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000270.png",
            "bank100000000270",
            "ru.ftc.faktura.dolinsk"
        ),
        BankAppInfoResponse(
            "Банк Финсервис",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000216.png",
            "bank100000000216",
            "com.finservice.mobile"
        ),
        BankAppInfoResponse(
            "КБ ЮНИСТРИМ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000042.png",
            "bank100000000042",
            "com.ltech.unistream"
        ),
        BankAppInfoResponse(
            "КБ Новый век",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000067.png",
            "bank100000000067",
            "com.isimplelab.ionic.standart"
        ),
        BankAppInfoResponse(
            "Банк МБА-МОСКВА",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000192.png",
            "bank100000000192",
            "ru.ibam.retailmobile"
        ),
        BankAppInfoResponse(
            "БКС Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000041.png",
            "bank100000000041",
            "ru.bcs.bcsbank"
        ),
        BankAppInfoResponse(
            "АКБ СЛАВИЯ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000200.png",
            "bank100000000200",
            "com.isimplelab.ionic.slavia.prod"
        ),
        BankAppInfoResponse(
            "АКБ ЕВРОФИНАНС МОСНАРБАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000167.png",
            "bank100000000167",
            "com.bifit.mobile.citizen.efbank"
        ),
        BankAppInfoResponse(
            "Яндекс Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000150.png",
            "bank100000000150",
            "com.yandex.bank"
        ),
        BankAppInfoResponse(
            "Банк БЖФ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000260.png",
            "bank100000000260",
            "ru.ftc.faktura.bgfbank"
        ),
        BankAppInfoResponse(
            "КБ ЛОКО-Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000161.png",
            "bank100000000161",
            "com.idamobile.android.LockoBank"
        ),
        BankAppInfoResponse(
            "БАНК МОСКВА-СИТИ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000234.png",
            "bank100000000234",
            "com.bifit.mobile.citizen.MCBank"
        ),
        BankAppInfoResponse(
            "Драйв Клик Банк",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000250.png",
            "bank100000000250",
            "com.cetelem.cetelem_android"
        ),
        BankAppInfoResponse(
            "ГУТА-БАНК",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000149.png",
            "bank100000000149",
            "com.bssys.gutaretail"
        ),
        BankAppInfoResponse(
            "БАНК СИАБ",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000278.png",
            "bank100000000278",
            "ru.ftc.faktura.siab"
        )
    )
}
