// What every page shares: the links that call the app through its bridge "B4A".
function paso(id) {
    location.hash = id;
    B4A.CallSub('history_back', true);
}
document.addEventListener('DOMContentLoaded', function () {
    document.body.insertAdjacentHTML('beforeend',
        '<p><a href="javascript:paso(\'paso\')">Siguiente paso</a></p>' +
        '<p><button onclick="B4A.CallSub(\'emsbtn_click\', true)">Emergencia</button></p>' +
        '<p><a href="javascript:B4A.CallSub(\'opn_link\', true, \'https://www.cruzrojamexicana.org.mx\')">Cruz Roja Mexicana</a></p>' +
        '<p><a href="javascript:B4A.CallSub(\'opn_menu\', true)">Menú</a></p>');
});
